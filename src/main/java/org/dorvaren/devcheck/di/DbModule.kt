package org.dorvaren.devcheck.di

import org.dorvaren.devcheck.db.DorvaRenDatabase
import org.dorvaren.devcheck.db.TransientDatabase
import org.dorvaren.devcheck.db.dao.AttachmentsDao
import org.dorvaren.devcheck.db.dao.ConsentsDao
import org.dorvaren.devcheck.db.dao.CredentialDao
import org.dorvaren.devcheck.db.dao.MemberDao
import org.dorvaren.devcheck.db.dao.ProjectAnswersDao
import org.dorvaren.devcheck.db.dao.TranslationDao
import org.koin.dsl.module

/**
 * Each entry is a Koin single, so every DAO is built once and shares the one
 * DorvaRenDatabase instance.
 */
val dbModule = module {
    single { DorvaRenDatabase.create(get()) }
    // Singles are lazy, so the database is opened on the first request for it or any DAO.
    single<AttachmentsDao> { get<DorvaRenDatabase>().attachmentDao() }
    single<CredentialDao> { get<DorvaRenDatabase>().credentialDao() }
    single<ConsentsDao> { get<DorvaRenDatabase>().consentDao() }
    single<MemberDao> { get<DorvaRenDatabase>().memberDao() }
    single<TranslationDao> { get<DorvaRenDatabase>().translationDao() }
    single<ProjectAnswersDao> { get<DorvaRenDatabase>().projectAnswersDao() }

    // Kept as its own single, separate from DorvaRenDatabase.
    single { TransientDatabase.create(get()) }
}
