/*
 * Shows the login navigation graph under a data-bound toolbar, with the activity's view model
 * bound as the layout item. The training switch writes through the view model to preferences.
 * Observing the stored flag recolors the app bar and status bar. In staging builds the flag is
 * forced off and the switch is never wired. A destination listener on the nav controller shows the
 * switch and hides the Up arrow only on the login screen.
 */
package org.dorvaren.devcheck.login

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import org.dorvaren.devcheck.BuildConfig
import org.dorvaren.devcheck.R
import org.dorvaren.devcheck.databinding.ActivityLoginBinding
import org.dorvaren.devcheck.utils.extensions.getColorCompat
import org.dorvaren.devcheck.utils.extensions.getDrawableCompat
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Hosts the login navigation graph and the training mode switch.
 */
class LoginActivity : AppCompatActivity() {
    private val viewModel: LoginActivityViewModel by viewModel()
    private lateinit var binding: ActivityLoginBinding
    /**
     * Lazy because the NavHostFragment exists only after setContentView inflates the layout, so
     * the first access must come after that call.
     */
    private val navController by lazy {
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login)
        binding.lifecycleOwner = this
        binding.item = viewModel
        // Staging writes false on every create and attaches no listener, so training mode cannot
        // be switched on there.
        if (BuildConfig.STAGING) {
            viewModel.setTrainingMode(false)
        } else {
            binding.trainingMode.setOnCheckedChangeListener { _, isChecked ->
                viewModel.setTrainingMode(isChecked)
            }
        }
        setSupportActionBar(binding.toolbar)
        navController.addOnDestinationChangedListener(OnDestinationChangedListener())
        // `it == true` treats a null emission as off. The STAGING check is repeated so staging
        // always keeps the dark primary colors, whatever value is stored.
        viewModel.isTrainingMode().observe(this) {
            binding.appbarLayout.background = getDrawableCompat(
                    if (!BuildConfig.STAGING && it == true) R.color.colorPrimaryTraining else R.color.colorDarkPrimary
            )
            window.statusBarColor = getColorCompat(
                    if (!BuildConfig.STAGING && it == true) R.color.colorPrimaryDarkTraining else R.color.colorDarkPrimary
            )
        }
    }

    override fun onBackPressed() {
        // The result is set before super so the caller sees RESULT_CANCELED whenever the back
        // press finishes the activity.
        setResult(Activity.RESULT_CANCELED)
        super.onBackPressed()
    }

    /**
     * Up first pops the nav graph and falls back to the activity default only when the controller
     * has nothing to pop.
     */
    override fun onSupportNavigateUp(): Boolean =
            navController.navigateUp() || super.onSupportNavigateUp()

    private inner class OnDestinationChangedListener : NavController.OnDestinationChangedListener {
        override fun onDestinationChanged(
                controller: NavController,
                destination: NavDestination,
                arguments: Bundle?
        ) {
            // The login fragment is the root screen, so it hides Up and is the only destination
            // where the switch may appear.
            when (destination.id == R.id.fragment_login) {
                true -> {
                    supportActionBar?.setDisplayHomeAsUpEnabled(false)
                    binding.trainingMode.visibility = if (BuildConfig.STAGING) View.GONE else View.VISIBLE
                }
                false -> {
                    supportActionBar?.setDisplayHomeAsUpEnabled(true)
                    binding.trainingMode.visibility = View.GONE
                }
            }
        }
    }

}
