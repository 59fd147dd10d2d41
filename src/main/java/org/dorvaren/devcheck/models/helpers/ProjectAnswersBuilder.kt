/*
 * Turns a Project into a list of ProjectAnswers, one for each complete question category, and each
 * wraps the project with a question set holding only that category. Data flows from the project to
 * its question set and then to its categories. The category list is built first, and each entry
 * then gets its own submissionId, so the ids differ only by the counter. Questions without a
 * selected answer are dropped.
 */
package org.dorvaren.devcheck.models.helpers

import java.util.Date

import org.dorvaren.devcheck.models.Project
import org.dorvaren.devcheck.models.ProjectAnswers

class ProjectAnswersBuilder(
    private val userId: Int,
    userName: String,
    date: Date,
    private val project: Project
) : AbstractAnswersBuilder(
    userName = userName,
    date = date
) {

    fun build(): List<ProjectAnswers> = buildAnswers(project)

    private
    fun buildAnswers(project: Project): List<ProjectAnswers> = buildProject(project).map {
        ProjectAnswers(project = it)
    }

    private
    /**
     * A null selectedMonitorIds becomes an empty list.
     */
    fun buildProject(project: Project) = buildQuestionSet(project.questionSet).map { set ->
        ProjectAnswers.Project(
            id = project.id,
            memberId = userId,
            additionalMonitorIds = project.selectedMonitorIds ?: mutableListOf(),
            questionSet = set
        )
    }

    private
    /**
     * For example, four categories of which two are complete give two question sets, whose ids end
     * in -1-name and -2-name on a new builder.
     */
    fun buildQuestionSet(
        questionSet: Project.QuestionSet
    ) = buildQuestionCategories(questionSet.questionsCategories).map { category ->
        ProjectAnswers.QuestionSet(
            id = questionSet.id,
            name = questionSet.name,
            questionsCategories = mutableListOf(category),
            submittedAt = submittedAt(),
            identifier = submissionId()
        )
    }

    private
    fun buildQuestionCategories(questionCategories: List<Project.QuestionCategory>): List<ProjectAnswers.QuestionCategory> =
        questionCategories.mapNotNull {
            buildQuestionCategory(it)
        }

    private
    fun buildQuestionCategory(questionCategory: Project.QuestionCategory) = questionCategory
        .takeIf { it.isComplete }
        ?.let { qc ->
            ProjectAnswers.QuestionCategory(
                id = qc.id,
                name = qc.name,
                questions = buildQuestions(qc.questions)
            )
        }

    private
    fun buildQuestions(questions: List<Project.Question>): MutableList<ProjectAnswers.Question> = questions.mapNotNullTo(mutableListOf()) {
        buildQuestion(it)
    }

    private
    /**
     * A question with no selected answer returns null and is filtered out by mapNotNullTo, so a
     * category may end up with no questions.
     */
    fun buildQuestion(question: Project.Question): ProjectAnswers.Question? = question.selectedAnswer?.let { answer ->

        ProjectAnswers.Question(
            id = question.id,
            answer = buildAnswer(question, answer),
            filesUploaded = question.getFilesUploaded()
        )
    }

    private
    /**
     * Null comments become an empty string, and solutionId stays null when no solution is
     * selected.
     */
    fun buildAnswer(question: Project.Question, answer: Project.Answer): ProjectAnswers.Answer =
        ProjectAnswers.Answer(
            id = answer.id,
            comments = answer.comments ?: "",
            solutionId = question.selectedSolution?.id
        )
}
