package org.dorvaren.devcheck.utils.extensions

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.koin.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Retrieving a viewmodel that is scoped to a navigation graph
 *
 * @param navGraphId ID reference of the graph to be used as scope
 * @param qualifier Qualifier
 * @param parameters A set of parameters to use to instantiate the dependency
 */
inline fun <reified VM : ViewModel> Fragment.sharedGraphViewModel(
    @IdRes navGraphId: Int,
    qualifier: Qualifier? = null,
    noinline parameters: ParametersDefinition? = null
): Lazy<VM> =
    lazy {
        // Runs on first access, not at declaration, and the graph must be on the back stack by
        // then. Fragments in that graph share one instance.
        val store = findNavController().getViewModelStoreOwner(navGraphId)
        getKoin().getViewModel(store, VM::class, qualifier, parameters)
    }
