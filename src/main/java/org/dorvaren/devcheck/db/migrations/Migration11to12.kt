/*
 * Creates the project_answers table for version 12. Its columns match ProjectAnswersEntity, with
 * an autoincrement id and projectAnswer kept as TEXT. IF NOT EXISTS leaves a table that is already
 * there untouched.
 */
package org.dorvaren.devcheck.db.migrations

class Migration11to12 : BaseMigration(11, 12) {
    private val statements = arrayOf(
        "CREATE TABLE IF NOT EXISTS `project_answers` " +
            "(`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
            "`userId` INTEGER NOT NULL, " +
            "`isTrainingMode` INTEGER NOT NULL, " +
            "`projectId` INTEGER NOT NULL, " +
            "`questionSetId` INTEGER NOT NULL, " +
            "`questionCategoryId` INTEGER NOT NULL, " +
            "`projectAnswer` TEXT NOT NULL" +
            ")"
    )

    override fun getStatements(): Array<String> {
        return statements
    }
}
