/*
 * Upgrades the schema to version 10. The credentials table gains firstName, lastName and
 * languageIsoCode, and a translations table is created. The new columns are NOT NULL, so each
 * needs the empty-string default to fill existing rows. The unique index allows only one value for
 * each key in each language.
 */
package org.dorvaren.devcheck.db.migrations

class Migration9to10 : BaseMigration(9, 10) {
    private val statements = arrayOf(
        // Add the new columns for personal details.
        "ALTER TABLE `credentials` ADD COLUMN `firstName` TEXT NOT NULL DEFAULT ('')",
        "ALTER TABLE `credentials` ADD COLUMN `lastName` TEXT NOT NULL DEFAULT ('')",
        "ALTER TABLE `credentials` ADD COLUMN `languageIsoCode` TEXT NOT NULL DEFAULT ('')",
        "CREATE TABLE IF NOT EXISTS `translations` " +
            "(`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
            "`languageCode` TEXT NOT NULL, " +
            "`key` TEXT NOT NULL, " +
            "`value` TEXT NOT NULL" +
            ")",
        "CREATE UNIQUE INDEX IF NOT EXISTS " +
            "`index_translations_languageCode_key` ON `translations` (`languageCode`, `key`)"
    )

    override fun getStatements(): Array<String> {
        return statements
    }
}
