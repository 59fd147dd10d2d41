/*
 * Shows one question of a project's question category and records the chosen answer, comments,
 * attachments and progress before moving on. The shared ProjectsViewModel feeds in the selected
 * project, category, current question and position through LiveData, and each new question
 * rebuilds the answer, image and document lists and the progress bar. Images come from an image
 * picker and documents from the system document picker, which copies each file into the app's
 * files/doc folder; the isFromAttachDoc flag, set by showPhotoReminderDialog, tells the picker
 * callbacks which list a result goes to. On Next, processAnswer builds the attachment lists and
 * queues WorkManager upload chains, then navigateToNextQuestion asks the shared model whether the
 * category is done and, if so, saves the project and leaves the screen.
 */
package org.dorvaren.devcheck.main.projects.questions

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.icu.text.NumberFormat
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.documentfile.provider.DocumentFile
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.esafirm.imagepicker.features.ImagePickerConfig
import com.esafirm.imagepicker.features.ImagePickerLauncher
import com.esafirm.imagepicker.features.registerImagePicker
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import java.io.File
import java.io.FileOutputStream
import org.dorvaren.devcheck.R
import org.dorvaren.devcheck.databinding.FragmentQuestionBinding
import org.dorvaren.devcheck.main.projects.ProjectsViewModel
import org.dorvaren.devcheck.main.projects.adapters.AnswersAdapter
import org.dorvaren.devcheck.main.projects.adapters.DocsAdapter
import org.dorvaren.devcheck.main.projects.adapters.ImageAttachmentsAdapter
import org.dorvaren.devcheck.main.projects.adapters.PossibleSolutionAdapter
import org.dorvaren.devcheck.models.AnswerType
import org.dorvaren.devcheck.models.Attachment
import org.dorvaren.devcheck.models.Project
import org.dorvaren.devcheck.utils.Constant
import org.dorvaren.devcheck.utils.extensions.MessageType
import org.dorvaren.devcheck.utils.extensions.addOrReplace
import org.dorvaren.devcheck.utils.extensions.snackbar
import org.dorvaren.devcheck.work.CompressImageWorker
import org.dorvaren.devcheck.work.UploadFilesWorker
import org.dorvaren.devcheck.work.UploadImagesWorker
import org.dorvaren.devcheck.work.UploadWorker
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

/**
 * Implements EasyPermissions.PermissionCallbacks so that the results forwarded from
 * onRequestPermissionsResult come back to onPermissionsGranted and onPermissionsDenied.
 */
class QuestionFragment : Fragment(), EasyPermissions.PermissionCallbacks {

    /**
     * Screen-scoped model, bound to the layout as item; it holds the shown question, the selected
     * answer and the translated messages used in snackbars.
     */
    private val viewModel: QuestionViewModel by viewModel()

    /**
     * Latest attachments already uploaded, refreshed by the observer in onActivityCreated;
     * processAnswer compares the question's files against this list.
     */
    private var uploadedAttachments = listOf<Attachment>()

    private lateinit var binding: FragmentQuestionBinding

    /**
     * Obtained with Koin's sharedViewModel, so it is the activity-scoped instance that the other
     * screens of the flow also use.
     */
    private val projectsViewModel: ProjectsViewModel by sharedViewModel()

    /**
     * Assigned only by the currentQuestion observer, so click handlers and picker callbacks that
     * read it need a question to have arrived first.
     */
    lateinit var question: Project.Question
    /**
     * Set by the selectedProject observer; read by setIsSolutionStatus and navigateToNextQuestion.
     */
    private lateinit var project: Project
    private lateinit var category: Project.QuestionCategory

    /**
     * Recreated for every question by setupDocsAdapter; the picker callbacks append document names
     * to whichever instance is current.
     */
    private lateinit var docsAdapter: DocsAdapter

    private var canGoNext = false

    /**
     * True only from the attach-document button until the next picker result; both picker
     * callbacks reset it to false.
     */
    private var isFromAttachDoc = false

    /**
     * Suffixes checked with endsWith by purgeImagesFromDocsList; the match is case-sensitive, so
     * "scan.PNG" stays in the document list.
     */
    private val imageTypes = arrayOf(".png", ".jpg", ".jpeg", ".bmp")

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentQuestionBinding.inflate(inflater, container, false)
        // Binding to the view's lifecycle lets LiveData expressions in the layout refresh and stop
        // with the view.
        binding.lifecycleOwner = viewLifecycleOwner

        with(binding) {
            item = viewModel

            return root
        }
    }

    /**
     * All observers use viewLifecycleOwner, so they stop when the view is destroyed; the view
     * already exists here, so requireView inside them returns it.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Runs each time the view is created; the @AfterPermissionGranted annotation makes
        // EasyPermissions call it again after a grant.
        methodRequiresTwoPermission()

        projectsViewModel.selectedProject.observe(viewLifecycleOwner) {
            // Progress tracking is started in the shared model before the project is stored
            // locally.
            projectsViewModel.startProjectProgress(it)
            project = it
        }

        projectsViewModel.questionCategory.observe(viewLifecycleOwner) {
            category = it
        }

        // Each emitted question replaces every list on the screen, so moving forward or back
        // redraws the whole screen from the question object.
        projectsViewModel.currentQuestion.observe(viewLifecycleOwner) {
            question = it
            // Mirrored into the screen model so the layout binding shows the new question.
            viewModel.question.value = it

            setupImagesAdapter(it)
            setupDocsAdapter(it)

            // Read before setupOpenAnswerEditText runs, so the answers adapter receives the index
            // as it stood when the question arrived.
            val answerIndex = it.selectedAnswerIndex
            setupOpenAnswerEditText(it.answers)

            val rvAnswersList: RecyclerView = requireView().findViewById(R.id.rv_answers_list)
            // Tapping an answer stores it on the question and calls updateView, which may show the
            // possible-solutions list.
            rvAnswersList.adapter = AnswersAdapter(it.answers, answerIndex) { item ->
                question.selectedAnswer = item
                updateView()
            }
            rvAnswersList.layoutManager = LinearLayoutManager(rvAnswersList.context, RecyclerView.VERTICAL, false)

            // Progress is drawn only when both the category's questions and the current position
            // have values.
            projectsViewModel.questionCategory.value?.questions?.let {
                projectsViewModel.currentPosition.value?.run { updateProgress(this, it) }
            }

            updateView()
        }

        projectsViewModel.getUploadedAttachments().observe(viewLifecycleOwner) {
            uploadedAttachments = it
        }

        // The translated label only reaches the adapter when the list already holds an
        // ImageAttachmentsAdapter, that is, after a question has been shown.
        projectsViewModel.remove_image.observe(viewLifecycleOwner) { translation ->
            val rvImages: RecyclerView = requireView().findViewById(R.id.rv_image_attachments)
            val adapter = rvImages.adapter

            if (adapter is ImageAttachmentsAdapter) {
                adapter.removeImageTranslation = translation
            }
        }

        projectsViewModel.remove_document.observe(viewLifecycleOwner) { translation ->
            val rvDocs: RecyclerView = requireView().findViewById(R.id.rv_attachments_list)
            val adapter = rvDocs.adapter

            if (adapter is DocsAdapter) {
                adapter.removeDocumentTranslation = translation
            }
        }

        setOnClickListeners()
    }

    /**
     * photoPaths is a list of slots where "" marks an empty slot: tapping an empty slot opens the
     * picker, and removing one shifts the later paths left and appends "" so the slot count stays
     * the same, e.g. ["a","b",""] with pos 0 becomes ["b","",""].
     */
    private fun setupImagesAdapter(questionObj: Project.Question) {
        val rvImages: RecyclerView = requireView().findViewById(R.id.rv_image_attachments)
        rvImages.adapter = ImageAttachmentsAdapter(questionObj.photoPaths) { view, path, pos ->
            when (view.id) {
                R.id.iv_attachment -> {
                    if (path.isEmpty()) {
                        openImagePicker()
                    }
                }
                R.id.iv_remove_attachment -> {
                    question.photoPaths.removeAt(pos)

                    question.photoPaths.add("")

                    rvImages.adapter?.notifyDataSetChanged()
                }
            }
        }

        // Three columns with vertical scrolling turned off, so the grid lays out every slot at
        // once.
        rvImages.layoutManager = object: GridLayoutManager(rvImages.context, 3) {
            override fun canScrollVertically() = false
        }
    }

    private fun setupDocsAdapter(question: Project.Question) {
        // The removal callback changes only docPaths; the bounds check skips positions that have
        // no path.
        docsAdapter = DocsAdapter(question.docNames) { _, pos ->
            if (pos < question.docPaths.size) {
                question.docPaths.removeAt(pos)
            }
        }

        val rvDocs: RecyclerView = requireView().findViewById(R.id.rv_attachments_list)
        rvDocs.adapter = docsAdapter
        rvDocs.layoutManager = object : LinearLayoutManager(rvDocs.context) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
    }

    /**
     * A question with exactly one answer gets that answer preselected, so the user does not have
     * to tap it before pressing Next.
     */
    private fun setupOpenAnswerEditText(answers: List<Project.Answer>) {
        if (answers.size == 1) {
            answers[0].isSelected = true
            question.selectedAnswer = answers[0]
        }
    }

    /**
     * Shows the Previous button from the second question on and fills the bar and the percent
     * label.
     */
    private fun updateProgress(position: Int, questions: List<Project.Question>) {
        if (position > 0) {
            requireView().findViewById<MaterialButton>(R.id.btn_question_previous).visibility = View.VISIBLE
        }
        else {
            requireView().findViewById<MaterialButton>(R.id.btn_question_previous).visibility = View.GONE
        }

        // Integer percentage of the last index, e.g. position 2 of 5 questions gives 200 / 4 = 50,
        // and position 1 of 4 gives 100 / 3 = 33; max(1, …) keeps a single question from dividing
        // by zero.
        val questionProgress = (position * 100) / Math.max(1, questions.size - 1)
        requireView().findViewById<ProgressBar>(R.id.rsb_question).progress = questionProgress

        // The percent formatter multiplies by 100 and uses the device locale, hence the division,
        // e.g. 50 becomes 0.5 and shows as "50%".
        val formatter = NumberFormat.getPercentInstance()
        requireView().findViewById<TextView>(R.id.progress_percent).text = formatter.format(questionProgress.toDouble() / 100)
    }

    /**
     * Called after an answer tap and after each new question; only an IS_SOLUTION answer changes
     * anything here.
     */
    internal fun updateView() {
        viewModel.answer.value = question.selectedAnswer

        question.selectedAnswer?.let {
            when (it.answerTypeEnum) {
                AnswerType.IS_SOLUTION -> setIsSolutionStatus()
                else -> {}
            }
        }
    }

    /**
     * Resets the project's possible solutions before listing them, and picking one stores it on
     * the question; needs project to be set by its observer first.
     */
    private fun setIsSolutionStatus() {
        val rvPossibleSolutions: RecyclerView = requireView().findViewById(R.id.rv_possible_solutions_list)

        project.resetPossibleSolutions()

        rvPossibleSolutions.adapter = PossibleSolutionAdapter(project.possibleSolutions) { item ->
            question.selectedSolution = item
        }

        rvPossibleSolutions.layoutManager = object : LinearLayoutManager(rvPossibleSolutions.context, RecyclerView.VERTICAL, false) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
    }

    private fun setOnClickListeners() {
        requireView().findViewById<MaterialButton>(R.id.btn_question_next).setOnClickListener {
            // Next is allowed when an answer is selected (index above -1) or when the question has
            // no answers at all.
            canGoNext = ((question.selectedAnswerIndex > -1) || question.answers.isEmpty())

            if (canGoNext) {
                // processAnswer runs first because navigateToNextQuestion may save the project and
                // close the screen.
                processAnswer(question, uploadedAttachments)
                navigateToNextQuestion()
            }
            else {
                snackbar(viewLifecycleOwner, viewModel.select_answer_to_continue, MessageType.ERROR, Snackbar.LENGTH_SHORT)
            }
        }

        requireView().findViewById<MaterialButton>(R.id.btn_question_previous).setOnClickListener {
            // The shared model steps back; the previous question then reaches this screen through
            // the currentQuestion observer.
            projectsViewModel.goBack()
        }

        requireView().findViewById<MaterialButton>(R.id.btn_question_attach_image).setOnClickListener {
            showPhotoReminderDialog(true)
        }

        requireView().findViewById<MaterialButton>(R.id.btn_question_attach_doc).setOnClickListener {
            showPhotoReminderDialog(false, true)
        }
    }

    /**
     * With answers, the target is the selected answer's answerSkipToId; the Next check guarantees
     * a valid index there. Without answers, the target is 0. When checkIfFinished returns false,
     * this method does nothing else.
     */
    private fun navigateToNextQuestion() {
        val selectedIndex = question.selectedAnswerIndex
        val goToQuestionId = if (question.answers.isNotEmpty()) question.answers[selectedIndex].answerSkipToId else 0
        val isCategoryFinished = projectsViewModel.checkIfFinished(goToQuestionId)

        if (isCategoryFinished) {
            // The category's answers are added to the project before it is saved, and pending
            // uploads are cleared after saving.
            projectsViewModel.addProjectAnswerForProject(project, category)
            projectsViewModel.saveProject(project)
            projectsViewModel.clearUploads()
            // The translated text may arrive after popBackStack has destroyed this view, so the
            // message is shown on the host view for the activity's lifecycle.
            requireActivity().findViewById<View>(R.id.nav_host_fragment).snackbar(requireActivity(), viewModel.question_set_completed, MessageType.SUCCESS, Snackbar.LENGTH_SHORT)
            findNavController().popBackStack()
        }
    }

    /**
     * The limit is the number of empty image slots, or in document mode the room left for
     * documents, e.g. 3 documents give 10 - 3 = 7; the picker is opened only while at least one
     * image slot is empty.
     */
    private fun openImagePicker() {
        val maxCount = question.numberEmptyImagePaths()

        if (maxCount > 0) {
            val config = ImagePickerConfig {
                theme = R.style.Theme_App_ImagePicker // set theme
                if (isFromAttachDoc) {
                    limit = MAX_COUNT_DOCS - question.docPaths.size // set max image can be selected
                } else {
                    limit = maxCount // set max image can be selected
                }
                // Files the question already holds are hidden from the picker.
                excludedImages = question.getImageFiles() // do not show excluded files
            }

            // The picked images arrive in the launcher callback below.
            launcher.launch(config) // launch image picker
        }
        else {
            snackbar(viewLifecycleOwner, viewModel.remove_image_to_continue, MessageType.NOTIFICATION, Snackbar.LENGTH_SHORT)
        }


    }

    /**
     * Handles the ACTION_OPEN_DOCUMENT result: a multi-file pick arrives in clipData and a single
     * file in data. Each file is copied into filesDir/doc under its display name, and new paths
     * are added to docPaths and their names to the docs list.
     */
    private val pickFilesLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        isFromAttachDoc = false

        if (result.resultCode == Activity.RESULT_OK && result.data != null) {
            // there are multiple files selected
            val clipData = result.data?.clipData
            if (clipData != null) {
                for (i in 0 until clipData.itemCount) {
                    // The question holds MAX_COUNT_DOCS documents at most; the rest are not taken.
                    if (question.docPaths.size >= MAX_COUNT_DOCS) break
                    val uri = clipData.getItemAt(i).uri
                    val df = DocumentFile.fromSingleUri(requireActivity(), uri)
                    val filePath = context?.filesDir?.path ?: ""
                    val inputStream = context?.contentResolver?.openInputStream(uri)
                    val dest = File("$filePath/doc/")
                    if (!dest.exists()) dest.mkdirs()
                    val destFilePath = "$filePath/doc/${df?.name}"
                    val destFile = File(destFilePath)
                    // A display name containing path separators or ".." resolves outside the doc
                    // folder, e.g. "../x.pdf" has filesDir as its parent; such entries are skipped
                    // and their stream closed.
                    if (!isDirectChildOf(dest, destFile)) {
                        inputStream?.close()
                        continue
                    }
                    destFile.setReadable(true)
                    destFile.setExecutable(true)
                    destFile.setWritable(true)
                    destFile.deleteOnExit()
                    val path = destFile.path
                    val fileOutputStream = FileOutputStream(path)
                    // The whole file is read into memory and then written; FileOutputStream
                    // truncates an earlier copy with the same name.
                    fileOutputStream.use { it.write(inputStream?.use { input -> input.readBytes() }) }

                    // A repeated name overwrites the copy on disk but keeps a single entry in
                    // docPaths and in the list.
                    if (!question.docPaths.contains(path) && path != null) {
                        question.docPaths.add(path)
                        docsAdapter.addItem(File(path).name)
                    }
                }
            } else {
                // single file selection
                val uri = result.data?.data
                // Same steps as one entry of the loop above, for one file.
                if (uri != null && uri.path != null) {
                    val df = DocumentFile.fromSingleUri(requireActivity(), uri)
                    val name = df?.name ?: ""
                    val filePath = context?.filesDir?.path ?: ""
                    val inputStream = context?.contentResolver?.openInputStream(uri)
                    val dest = File("$filePath/doc/")
                    if (!dest.exists()) dest.mkdirs()
                    val destFilePath = "$filePath/doc/$name"
                    val destFile = File(destFilePath)
                    // An unnamed document gives an empty name, so destFile is the doc folder
                    // itself, whose canonical parent is filesDir and not the folder; the check
                    // rejects it.
                    if (!isDirectChildOf(dest, destFile)) {
                        inputStream?.close()
                        // Leaves only the result lambda; nothing is added.
                        return@registerForActivityResult
                    }
                    destFile.setReadable(true)
                    destFile.setExecutable(true)
                    destFile.setWritable(true)
                    destFile.deleteOnExit()
                    val path = destFile.path
                    val fileOutputStream = FileOutputStream(path)
                    fileOutputStream.use { it.write(inputStream?.use { input -> input.readBytes() }) }

                    if (!question.docPaths.contains(path) && path != null) {
                        question.docPaths.add(path)
                        docsAdapter.addItem(File(path).name)
                    }
                }
            }
        }
    }

    /**
     * Canonical paths resolve "." and ".." and symbolic links, so this is true only when the file
     * sits directly in dir; getCanonicalFile may throw IOException.
     */
    private fun isDirectChildOf(dir: File, file: File): Boolean {
        return file.canonicalFile.parentFile == dir.canonicalFile
    }

    fun launchFilePicker() {
        // the mime types that are supported
        val supportedMimeTypes = arrayOf(
            "application/pdf", // .pdf
            "application/vnd.ms-excel", // .xls
            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", // .xlsx
            "application/msword", // .doc
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document", // .docx
            "application/msword", // .dot
            "application/vnd.openxmlformats-officedocument.wordprocessingml.template", // .dotx
            "application/pdf", // .pdf
            "image/*",
            "message/*", // .eml .emlx .msg
            "text/*", // .txt
        )

        // Room left for documents, e.g. 4 held gives 6; passed as a hint to the picker, while the
        // result loop enforces the cap itself.
        val remainingDocCount = MAX_COUNT_DOCS - question.docPaths.size

        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "*/*"
            putExtra(Intent.EXTRA_MIME_TYPES, supportedMimeTypes)
            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
            putExtra("android.content.extra.MAX_COUNT", remainingDocCount)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }

        pickFilesLauncher.launch(intent)
    }

    /**
     * Opens the document picker only while fewer than MAX_COUNT_DOCS documents are attached,
     * otherwise shows a notice.
     */
    private fun openDocPicker() {
        if (question.docPaths.size < MAX_COUNT_DOCS) {
            launchFilePicker()
        }
        else {
            snackbar(viewLifecycleOwner, viewModel.max_docs, MessageType.NOTIFICATION, Snackbar.LENGTH_LONG)
        }
    }

    /**
     * Registered as a property initializer because AndroidX requires result launchers to be
     * registered before the fragment is started. In document mode each picked image goes to
     * docPaths and the docs list while numberEmptyImagePaths is above zero; otherwise it is put
     * into the image slots via addOrReplace, matching an empty slot or the same path.
     */
    val launcher: ImagePickerLauncher = registerImagePicker { images -> // on image selection complete
        for (image in images) { // image selection is handled
            val filePath = image.path

            if (isFromAttachDoc && question.numberEmptyImagePaths() > 0) {
                question.docPaths.add(filePath)

                docsAdapter.addItem(File(filePath).name)

                continue
            }

            if (question.numberEmptyImagePaths() > 0) {
                requireView().findViewById<RecyclerView>(R.id.rv_image_attachments).let {
                    question.photoPaths.addOrReplace(filePath) { s -> s.isEmpty() || s == filePath }
                    it.adapter?.notifyDataSetChanged()
                }
            }
        }

        // Document mode ends once the whole batch is handled.
        isFromAttachDoc = false
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    @AfterPermissionGranted(Constant.RC_CAMERA_AND_STORAGE)
    private fun methodRequiresTwoPermission() {
        // API 33 and up asks for READ_MEDIA_IMAGES; APIs 30 to 32 ask for READ_EXTERNAL_STORAGE;
        // API 29 and below also ask for WRITE_EXTERNAL_STORAGE, e.g. API 31 is above Q, so it gets
        // camera plus read.
        val perms = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) // above 32
            arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES,
            )
        else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) // above 10
            arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
            )
        else
            arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        // Without a context nothing is requested.
        context?.run {
            if (!EasyPermissions.hasPermissions(this, *perms)) {
                // Do not have permissions, request them now
                EasyPermissions.requestPermissions(
                    this@QuestionFragment,
                    getString(R.string.camera_and_storage_rationale),
                    Constant.RC_CAMERA_AND_STORAGE,
                    *perms
                )
            }
        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        // Some permissions have been granted
    }

    /**
     * Only permanent denial opens the app settings dialog; any other denial is asked again the
     * next time the view is created.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        // Some permissions have been denied
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            AppSettingsDialog.Builder(this).build().show()
        }
    }

    /**
     * Builds the answer's comments and, when files are attached, queues uploads and sets the
     * question's attachments.
     */
    private fun processAnswer(question: Project.Question, uploadedAttachments: List<Attachment>) {
        // Report text and open-answer text are joined with no separator, e.g. "late" and "yes"
        // give "lateyes"; the leading "" makes the result a String. Nothing is set when no answer
        // is selected.
        question.selectedAnswer?.comments = "" +
            requireView().findViewById<TextInputEditText>(R.id.et_report).text +
            requireView().findViewById<TextInputEditText>(R.id.et_open_answer).text

        // With no photo or document paths, the question's attachments stay as they were.
        if (question.photoPaths.isNotEmpty() || question.docPaths.isNotEmpty()) {
            // Moved first so that image files picked as documents go through the compression chain
            // with the other images.
            purgeImagesFromDocsList(question)

            val documentAttachmentFiles = projectsViewModel.generateAttachmentFiles(question.docPaths)
            val imageAttachmentFiles = projectsViewModel.generateAttachmentFiles(question.photoPaths)

            val docAttachmentsToUpload = projectsViewModel.getAttachmentsToUpload(
                uploadedAttachments,
                documentAttachmentFiles
            )
            val imageAttachmentsToUpload = projectsViewModel.getAttachmentsToUpload(
                uploadedAttachments,
                imageAttachmentFiles
            )

            // Documents and images are queued as separate, independent chains.
            uploadFiles(docAttachmentsToUpload)
            compressImagesAndUpload(imageAttachmentsToUpload)

            // Documents come first in the combined list, then images.
            val attachments = mutableListOf<Attachment>()
            attachments.addAll(projectsViewModel.getAttachmentsForAnswer(uploadedAttachments, documentAttachmentFiles))
            attachments.addAll(projectsViewModel.getAttachmentsForAnswer(uploadedAttachments, imageAttachmentFiles))
            question.attachments = attachments
        }
    }

    /**
     * Moves image-suffixed paths from docPaths to the end of photoPaths, e.g. docs
     * ["a.pdf","b.jpg"] become ["a.pdf"] and "b.jpg" is appended to the photos.
     */
    private fun purgeImagesFromDocsList(question: Project.Question) {
        val removedImages: MutableList<String> = mutableListOf()

        for (type in imageTypes) {
            val filteredImages = question.docPaths.filter { path -> path.endsWith(type) }
            removedImages.addAll(filteredImages)
        }

        question.docPaths.removeAll(removedImages)
        question.photoPaths.addAll(removedImages)
    }

    /**
     * Queues one constrained upload request for all documents; the tag lets other code observe or
     * cancel it.
     */
    private fun uploadFiles(attachmentsToUpload: List<Attachment>) {
        if (attachmentsToUpload.isEmpty()) return

        val uploadWorkRequest: OneTimeWorkRequest = OneTimeWorkRequestBuilder<UploadFilesWorker>()
            .setInputData(projectsViewModel.buildInputDataForFilesUpload(attachmentsToUpload))
            .setConstraints(UploadWorker.contraints())
            .addTag("upload_files_work_tag")
            .build()

        WorkManager
            .getInstance(requireContext())
            .beginWith(uploadWorkRequest)
            .enqueue()
    }

    /**
     * One compression request per image runs first; the single upload request starts only after
     * every compression has succeeded, as WorkManager fails dependent work when any prerequisite
     * fails.
     */
    private fun compressImagesAndUpload(attachmentsToUpload: List<Attachment>) {
        if (attachmentsToUpload.isEmpty()) return

        val compressWorkRequestList = mutableListOf<OneTimeWorkRequest>()

        for (attachmentFile in attachmentsToUpload) {
            val inputData = projectsViewModel.buildInputDataForImageCompression(attachmentFile)

            val compressWorkRequest = OneTimeWorkRequestBuilder<CompressImageWorker>()
                .setInputData(inputData)
                .build()

            compressWorkRequestList.add(compressWorkRequest)
        }

        val uploadWorkRequest: OneTimeWorkRequest = OneTimeWorkRequestBuilder<UploadImagesWorker>()
            .setInputData(projectsViewModel.buildInputDataForFilesUpload(attachmentsToUpload))
            .setConstraints(UploadWorker.contraints())
            .addTag("upload_images_work_tag")
            .build()

        WorkManager
            .getInstance(requireContext())
            .beginWith(compressWorkRequestList)
            .then(uploadWorkRequest)
            .enqueue()
    }

    /**
     * The flag is stored on the field before the dialog opens so the picker callbacks see it.
     * requestAttachFiles opens the image or document picker according to isImagePicker, and
     * requestAttachImages always opens the image picker; either closes the dialog.
     */
    private fun showPhotoReminderDialog(isImagePicker: Boolean, isFromAttachDoc: Boolean = false) {
        this.isFromAttachDoc = isFromAttachDoc

        val dialog = QuestionPhotoReminderDialog.newInstance(isImagePicker)

        dialog.requestAttachFiles.observe(viewLifecycleOwner) {
            if (it) {
                if (isImagePicker) {
                    openImagePicker()
                }
                else {
                    openDocPicker()
                }
                dialog.dismiss()
            }
        }

        dialog.requestAttachImages.observe(viewLifecycleOwner) {
            if (it) {
                openImagePicker()
                dialog.dismiss()
            }
        }

        dialog.show(parentFragmentManager, null)
    }

    companion object {
        /**
         * Cap on a question's documents, used by the picker limits, the copy loop and
         * openDocPicker.
         */
        const val MAX_COUNT_DOCS = 10
    }
}
