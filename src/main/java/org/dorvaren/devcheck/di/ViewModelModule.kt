/*
 * Registers a Koin factory for each screen's ViewModel so activities and fragments can obtain them
 * through Koin's ViewModel delegates. Each get() is resolved by the constructor parameter's type
 * from definitions in other Koin modules. A missing definition therefore fails only when that
 * ViewModel is first requested. Definitions whose lambda destructures parameters need the caller
 * to pass matching parametersOf values, in the same order and with the same types.
 */
package org.dorvaren.devcheck.di

import org.dorvaren.devcheck.login.LoginActivityViewModel
import org.dorvaren.devcheck.login.consent.ConsentDetailsViewModel
import org.dorvaren.devcheck.login.consent.ConsentsViewModel
import org.dorvaren.devcheck.login.login.LoginViewModel
import org.dorvaren.devcheck.login.setpasscode.SetPasscodeViewModel
import org.dorvaren.devcheck.main.MainActivityViewModel
import org.dorvaren.devcheck.main.adhocfeedback.AdhocFeedbackViewModel
import org.dorvaren.devcheck.main.adhocfeedback.AdhocFeedbacksViewModel
import org.dorvaren.devcheck.main.privacy.PrivacyViewModel
import org.dorvaren.devcheck.main.projects.ProjectsViewModel
import org.dorvaren.devcheck.main.projects.SubmitAnswersConfirmationViewModel
import org.dorvaren.devcheck.main.projects.description.ProjectDescriptionViewModel
import org.dorvaren.devcheck.main.projects.details.ProjectDetailsViewModel
import org.dorvaren.devcheck.main.projects.monitors.AdditionalMonitorsViewModel
import org.dorvaren.devcheck.main.projects.progress.ProjectProgressViewModel
import org.dorvaren.devcheck.main.projects.questions.QuestionPhotoReminderViewModel
import org.dorvaren.devcheck.main.projects.questions.QuestionViewModel
import org.dorvaren.devcheck.main.safeguarding.ReportConcernConfirmationViewModel
import org.dorvaren.devcheck.main.safeguarding.ReportConcernDetailViewModel
import org.dorvaren.devcheck.main.safeguarding.ReportConcernViewModel
import org.dorvaren.devcheck.main.start.StartViewModel
import org.dorvaren.devcheck.models.Credential
import org.dorvaren.devcheck.models.Project
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Nothing here is built at start-up; a ViewModel is constructed only when first requested. The
 * module must be loaded together with the modules that provide every type these get() calls ask
 * for.
 */
val viewModelModule = module {
    viewModel { LoginActivityViewModel(get(), get()) }
    viewModel { LoginViewModel(get(), get(), get(), get()) }
    viewModel { ConsentsViewModel(get(), get(), get(), get()) }
    viewModel { ConsentDetailsViewModel(get()) }

    viewModel { SetPasscodeViewModel(get(), get()) }

    viewModel { MainActivityViewModel(get(), get(), get(), get()) }
    viewModel { StartViewModel(get(), get()) }

    // The seven dependencies are matched by type. A change to the constructor's arity needs a
    // matching change in get() calls here, or the build fails.
    viewModel { ProjectsViewModel(get(), get(), get(), get(), get(), get(), get()) }
    viewModel {
        ProjectDetailsViewModel(
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
    // The project comes from the caller's parameters and the other two from the graph, so
    // requesting this without parametersOf(project) fails at runtime.
    viewModel { (project: Project) -> ProjectDescriptionViewModel(project, get(), get()) }
    // Parameters are positional, credential first and details second. Details may be passed as
    // null because its declared type is nullable.
    viewModel { (credential: Credential, details: Project.MonitoringDetails?) ->
        ProjectProgressViewModel(
            credential,
            details,
            get()
        )
    }
    viewModel { QuestionViewModel(get()) }
    viewModel { AdditionalMonitorsViewModel(get(), get()) }
    viewModel { SubmitAnswersConfirmationViewModel(get(), get()) }
    viewModel { QuestionPhotoReminderViewModel(get()) }

    viewModel { PrivacyViewModel(get(), get()) }

    viewModel { ReportConcernViewModel(get()) }
    viewModel { ReportConcernDetailViewModel(get(), get(), get()) }
    viewModel { ReportConcernConfirmationViewModel(get()) }

    // All three values are Int, so a swapped order at the call site still compiles and runs,
    // silently mixing up userId, feedbackId and categoryId.
    viewModel { (userId: Int, feedbackId: Int, categoryId: Int) ->
        AdhocFeedbacksViewModel(
            get(),
            get(),
            get(),
            userId,
            feedbackId,
            categoryId
        )
    }
    // Unlike the definition above, this one needs no caller parameters.
    viewModel { AdhocFeedbackViewModel(get()) }
}
