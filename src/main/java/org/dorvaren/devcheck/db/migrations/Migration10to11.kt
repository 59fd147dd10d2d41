/*
 * Adds a nullable adhocFeedbacks text column to credentials, and existing rows read it as NULL.
 */
package org.dorvaren.devcheck.db.migrations

class Migration10to11 : BaseMigration(10, 11) {
    private val statements = arrayOf(
        "ALTER TABLE `credentials` ADD COLUMN `adhocFeedbacks` TEXT"
    )

    override fun getStatements(): Array<String> {
        return statements
    }
}
