/*
 * Registers each repository with Koin as a single shared instance, built with its API clients,
 * DAOs, Context, ErrorUtils and PreferencesService taken from definitions outside this file. Some
 * repositories also receive other repositories from this module. Koin resolves get<T>() only when
 * an instance is first created, so declaration order here does not matter, but a missing
 * definition or a dependency cycle surfaces only at that moment.
 */
package org.dorvaren.devcheck.di

import android.content.Context
import org.dorvaren.devcheck.db.dao.AttachmentsDao
import org.dorvaren.devcheck.db.dao.ConsentsDao
import org.dorvaren.devcheck.db.dao.CredentialDao
import org.dorvaren.devcheck.db.dao.MemberDao
import org.dorvaren.devcheck.db.dao.ProjectAnswersDao
import org.dorvaren.devcheck.db.dao.TranslationDao
import org.dorvaren.devcheck.net.AdhocFeedbackApi
import org.dorvaren.devcheck.net.AuthenticationApi
import org.dorvaren.devcheck.net.ConsentApi
import org.dorvaren.devcheck.net.MemberApi
import org.dorvaren.devcheck.net.SafeguardingApi
import org.dorvaren.devcheck.net.TranslationApi
import org.dorvaren.devcheck.net.internal.ErrorUtils
import org.dorvaren.devcheck.repos.AdhocFeedbackRepo
import org.dorvaren.devcheck.repos.AttachmentRepo
import org.dorvaren.devcheck.repos.AuthenticationRepo
import org.dorvaren.devcheck.repos.ConsentRepo
import org.dorvaren.devcheck.repos.LoginRepo
import org.dorvaren.devcheck.repos.MembersRepo
import org.dorvaren.devcheck.repos.PreferencesService
import org.dorvaren.devcheck.repos.ProjectAnswersRepo
import org.dorvaren.devcheck.repos.ProjectRepo
import org.dorvaren.devcheck.repos.SafeguardingRepo
import org.dorvaren.devcheck.repos.TranslationRepo
import org.koin.dsl.module

val repoModule = module {
    // AdhocFeedbackRepo, ProjectAnswersRepo and SafeguardingRepo all receive the same
    // AuthenticationRepo instance.
    single {
        AdhocFeedbackRepo(
            get<Context>(),
            get<AdhocFeedbackApi>(),
            get<CredentialDao>(),
            get<AuthenticationRepo>()
        )
    }
    single { AttachmentRepo(get<AttachmentsDao>()) }
    // The CredentialDao given here is also passed to ProjectRepo, LoginRepo and AdhocFeedbackRepo.
    single { AuthenticationRepo(get<CredentialDao>()) }
    single { ConsentRepo(get<ConsentApi>(), get<ConsentsDao>(), get<ErrorUtils>()) }
    // Creating LoginRepo also builds ProjectAnswersRepo and, through it, AuthenticationRepo if
    // they do not exist yet.
    single {
        LoginRepo(
            get<Context>(),
            get<PreferencesService>(),
            get<AuthenticationApi>(),
            get<CredentialDao>(),
            get<ProjectAnswersRepo>(),
            get<ErrorUtils>()
        )
    }
    single { MembersRepo(get<MemberApi>(), get<MemberDao>(), get<ErrorUtils>()) }
    single { ProjectRepo(get<CredentialDao>()) }
    single { ProjectAnswersRepo(get<Context>(), get<ProjectAnswersDao>(), get<AuthenticationRepo>()) }
    single { SafeguardingRepo(get<Context>(), get<SafeguardingApi>(), get<AuthenticationRepo>()) }
    single {
        TranslationRepo(
            get<Context>(),
            get<TranslationApi>(),
            get<TranslationDao>(),
            get<PreferencesService>()
        )
    }
}
