/*
 * Hosts the app's main screen, a navigation drawer around a NavHostFragment, and keeps it behind a
 * login check. onResume starts LoginActivity for a result whenever no user is logged in; a
 * RESULT_OK shows the drawer and runs setupLoggedInUser, and a cancel finishes the activity. Once
 * logged in, the observed project list decides whether the drawer offers the project list or a
 * single project, and it builds the AppBarConfiguration. Drawer labels, toolbar subtitle, app bar
 * colours and session expiry follow MainActivityViewModel LiveData observed from onCreate, and
 * logging out restarts this activity in a fresh task.
 */
package org.dorvaren.devcheck.main

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.onNavDestinationSelected
import androidx.navigation.ui.setupActionBarWithNavController
import com.google.android.material.navigation.NavigationView
import org.dorvaren.devcheck.BuildConfig
import org.dorvaren.devcheck.R
import org.dorvaren.devcheck.databinding.ActivityMainBinding
import org.dorvaren.devcheck.databinding.NavigationDrawerHeaderBinding
import org.dorvaren.devcheck.login.LoginActivity
import org.dorvaren.devcheck.main.projects.ProjectsViewModel
import org.dorvaren.devcheck.net.internal.ApiResponse
import org.dorvaren.devcheck.utils.extensions.getColorCompat
import org.dorvaren.devcheck.utils.extensions.getDrawableCompat
import org.dorvaren.devcheck.utils.extensions.showProgressOnToolbar
import org.koin.androidx.viewmodel.ext.android.viewModel

class MainActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener {

    private lateinit var binding: ActivityMainBinding
    private val viewModel: MainActivityViewModel by viewModel()
    private val projectsViewModel: ProjectsViewModel by viewModel()
    /**
     * Assigned only in setupNavigation, so onSupportNavigateUp depends on the project list having
     * been observed at least once.
     */
    private lateinit var appBarConfiguration: AppBarConfiguration
    /**
     * Resolved lazily so the lookup runs after setContentView has inflated the host fragment; the
     * cast throws if that id holds no NavHostFragment.
     */
    private val navController: NavController by lazy {
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
    }

    /**
     * Stays empty until setupNavigation runs, and onResume reads that emptiness as the sign that
     * the logged-in setup has not happened yet.
     */
    private var topLevelDestinations = setOf<Int>()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results for any other request code, or other result codes, are ignored.
        if (requestCode == REQUEST_CODE_LOGIN) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    // User logged in successfully
                    // Show navigation and load logged in user details
                    binding.drawerLayout.visibility = View.VISIBLE
                    setupLoggedInUser()
                }
                Activity.RESULT_CANCELED -> {
                    // User neither logged in nor signed up
                    finish()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so that the views inflated below pick it up.
        setTheme(R.style.Theme_App)

        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        binding.apply {
            lifecycleOwner = this@MainActivity
            item = viewModel
        }
        setSupportActionBar(binding.toolbar)

        NavigationUI.setupWithNavController(binding.navigationView, navController)
        // This replaces the listener that setupWithNavController installed, so every tap goes
        // through onNavigationItemSelected, which still navigates through
        // onNavDestinationSelected.
        binding.navigationView.setNavigationItemSelectedListener(this)

        // The header has its own binding, so it needs its own lifecycleOwner for its
        // LiveData-bound views to update.
        val headerBinding = NavigationDrawerHeaderBinding.inflate(layoutInflater, null, false).apply {
            lifecycleOwner = this@MainActivity
            item = viewModel
        }
        binding.navigationView.addHeaderView(headerBinding.root)

        // Translated labels overwrite the drawer menu titles; each findItem id must exist in the
        // menu, or the title assignment fails on null.
        viewModel.label_projects.observe(this) {
            binding.navigationView.menu.apply {
                findItem(R.id.fragment_projects).title = it
            }
        }
        viewModel.label_project_details.observe(this) {
            binding.navigationView.menu.apply {
                findItem(R.id.fragment_project).title = it
            }
        }
        viewModel.label_report_incident.observe(this) {
            binding.navigationView.menu.apply {
                findItem(R.id.graph_safeguarding).title = it
            }
        }
        viewModel.label_privacy.observe(this) {
            binding.navigationView.menu.apply {
                findItem(R.id.graph_privacy).title = it
            }
        }
        viewModel.logout.observe(this) {
            binding.navigationView.menu.apply {
                findItem(R.id.action_logout).title = it
            }
        }
        // The flag is reset before logging out so that a redelivered true does not trigger a
        // second logout.
        viewModel.sessionExpired.observe(this) {
            if (it == true) {
                viewModel.resetSessionExpiration()
                logout()
            }
        }
        // STAGING takes precedence over training mode; for example, a staging build in training
        // mode still shows colorPrimary and colorPrimaryDark.
        viewModel.isTrainingMode.observe(this) { isTrainingMode ->

            binding.appbarLayout.background = getDrawableCompat(
                when {
                    BuildConfig.STAGING -> R.color.colorPrimary
                    isTrainingMode == true -> R.color.colorPrimaryTraining
                    else -> R.drawable.appbar_background_main
                }
            )

            window.apply {
                statusBarColor = getColorCompat(
                    when {
                        BuildConfig.STAGING -> R.color.colorPrimaryDark
                        isTrainingMode == true -> R.color.colorPrimaryDarkTraining
                        else -> R.color.colorPrimaryDark
                    }
                )
            }
        }
        viewModel.subtitle.observe(this) {
            binding.toolbar.subtitle = it
        }

        // Credentials from the projects view model are copied into this activity's view model.
        projectsViewModel.credentials.observe(this) { credentials ->
            viewModel.credentials.value = credentials
        }
    }

    /**
     * Back first closes an open drawer and only otherwise leaves the screen.
     */
    override fun onBackPressed() {
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
        }
        else {
            super.onBackPressed()
        }
    }

    /**
     * Logout is handled here; other items navigate, and the drawer closes only when the item was
     * handled.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val handled = when (item.itemId) {
            R.id.action_logout -> {
                logout()
                true
            }
            else -> {
                item.onNavDestinationSelected(navController)
            }
        }
        if (handled) {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
        }
        return handled
    }

    override fun onResume() {
        super.onResume()
        if (!viewModel.isUserLoggedIn) {
            startActivityForResult(Intent(this, LoginActivity::class.java), REQUEST_CODE_LOGIN)
        }
        // After a login's result has set the user up, the projects are observed already.
        else if (topLevelDestinations.isEmpty() && !projectsViewModel.projects.hasObservers()) {
            // Both checks being unset means neither setupNavigation nor the projects observer has
            // run, so setupLoggedInUser happens at most once per instance this way.
            binding.drawerLayout.visibility = View.VISIBLE
            setupLoggedInUser()
        }
    }

    /**
     * An open drawer is closed first; otherwise the navController goes up, and super runs only
     * when navigateUp returns false.
     */
    override fun onSupportNavigateUp(): Boolean {
        return if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
            true
        }
        else {
            (navController.navigateUp(appBarConfiguration) ||
                    super.onSupportNavigateUp())
        }
    }

    /**
     * Exactly one of the two project entries is visible: one project shows fragment_project, and
     * any other count shows fragment_projects.
     */
    private fun setupNavigation(isSingleProject: Boolean = false) {
        if (isSingleProject) {
            binding.navigationView.menu.findItem(R.id.fragment_projects).isVisible = false
            binding.navigationView.menu.findItem(R.id.fragment_project).isVisible = true
        }
        else {
            binding.navigationView.menu.findItem(R.id.fragment_projects).isVisible = true
            binding.navigationView.menu.findItem(R.id.fragment_project).isVisible = false
        }

        // Both project destinations are top level, so neither shows an up arrow, whichever one the
        // menu exposes.
        topLevelDestinations = setOf(
            R.id.fragment_start,
            R.id.fragment_projects,
            R.id.fragment_project
        )

        appBarConfiguration = AppBarConfiguration.Builder(topLevelDestinations)
            .setOpenableLayout(binding.drawerLayout)
            .setFallbackOnNavigateUpListener { false }
            .build()
        setupActionBarWithNavController(navController, appBarConfiguration)
    }

    /**
     * The projects observer is attached before the fetches start, so the first emission already
     * reaches it.
     */
    private fun setupLoggedInUser() {
        initProjectsViewModel()
        fetchUpdatedProjects()
        viewModel.getTranslations()
        viewModel.getMembers()
    }

    private fun initProjectsViewModel() {
        projectsViewModel.projects.observe(this) { projects ->
            if (projects != null) {
                // For example, a list of one project selects projects[0] and hides the list entry,
                // while a list of two keeps the list entry visible and selects nothing.
                val isSingleProject = projects.size == 1
                if (isSingleProject) {
                    projectsViewModel.selectedProject.value = projects[0]
                }
                setupNavigation(isSingleProject)
            }
            else {
                // A null list with a stored token triggers a login and then a new project request;
                // a failed login logs out. With no token, nothing happens.
                viewModel.authToken?.let {
                    showProgressOnToolbar(R.id.progress_bar, true)
                    viewModel.login().observe(this) { response ->
                        showProgressOnToolbar(R.id.progress_bar, false)
                        when (response) {
                            is ApiResponse.Success -> {
                                projectsViewModel.getUserProjects()
                            }
                            else -> {
                                logout()
                            }
                        }
                    }
                }
            }
        }
        // This fetch starts the first emission that the observer above handles.
        projectsViewModel.getUserProjects()
    }

    private fun fetchUpdatedProjects() {
        viewModel.login()
    }

    private fun logout() {
        viewModel.logout()
        // The clear-task flags drop the whole back stack, and the new instance's onResume checks
        // isUserLoggedIn again.
        startActivity(Intent(this, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NO_ANIMATION))
    }

    companion object {
        /**
         * This matches the check in onActivityResult to pick out the LoginActivity result.
         */
        private const val REQUEST_CODE_LOGIN = 1
    }
}
