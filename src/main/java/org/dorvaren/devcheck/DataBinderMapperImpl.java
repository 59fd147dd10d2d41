/*
 * Turns an Android layout resource id plus an inflated view into the matching binding object, and
 * turns tag strings and small integer ids back into layout ids and property names. For a single
 * view, the layout id is first mapped to a local index through INTERNAL_LAYOUT_ID_LOOKUP. A switch
 * on that index then picks one binding class, but only after the view's tag matches the exact
 * "layout/<name>_0" string for that layout. getLayoutId runs the other way, from tag string to
 * resource id through InnerLayoutIdLookup, and convertBrIdToString reads names from InnerBrLookup.
 * All three tables are static, filled once when their class is first used, and only read
 * afterwards; unknown input yields null or 0 rather than an exception.
 */
package org.dorvaren.devcheck;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.dorvaren.devcheck.databinding.ActivityLoginBindingImpl;
import org.dorvaren.devcheck.databinding.ActivityMainBindingImpl;
import org.dorvaren.devcheck.databinding.DialogQuestionPhotoReminderBindingImpl;
import org.dorvaren.devcheck.databinding.DialogReportConcernConfirmationBindingImpl;
import org.dorvaren.devcheck.databinding.DialogSubmitAnswersConfirmationBindingImpl;
import org.dorvaren.devcheck.databinding.FragmentAdditionalMonitorsBindingImpl;
import org.dorvaren.devcheck.databinding.FragmentAdhocFeedbackBindingImpl;
import org.dorvaren.devcheck.databinding.FragmentAdhocFeedbacksBindingImpl;
import org.dorvaren.devcheck.databinding.FragmentConsentDetailsBindingImpl;
import org.dorvaren.devcheck.databinding.FragmentConsentsBindingImpl;
import org.dorvaren.devcheck.databinding.FragmentLoginBindingImpl;
import org.dorvaren.devcheck.databinding.FragmentProjectDescriptionBindingImpl;
import org.dorvaren.devcheck.databinding.FragmentProjectDetailsBindingImpl;
import org.dorvaren.devcheck.databinding.FragmentProjectProgressBindingImpl;
import org.dorvaren.devcheck.databinding.FragmentProjectsBindingImpl;
import org.dorvaren.devcheck.databinding.FragmentQuestionBindingImpl;
import org.dorvaren.devcheck.databinding.FragmentQuestionsPagerBindingImpl;
import org.dorvaren.devcheck.databinding.FragmentReportConcernBindingImpl;
import org.dorvaren.devcheck.databinding.FragmentReportConcernDetailsBindingImpl;
import org.dorvaren.devcheck.databinding.FragmentSetPasscodeBindingImpl;
import org.dorvaren.devcheck.databinding.ItemAdhocFeedbackAnswerBindingImpl;
import org.dorvaren.devcheck.databinding.ItemAdhocFeedbackPossibleSolutionBindingImpl;
import org.dorvaren.devcheck.databinding.ItemConsentContentBindingImpl;
import org.dorvaren.devcheck.databinding.ItemConsentContentDarkBindingImpl;
import org.dorvaren.devcheck.databinding.ItemProjectAnswerBindingImpl;
import org.dorvaren.devcheck.databinding.ItemProjectBindingImpl;
import org.dorvaren.devcheck.databinding.ItemProjectDescriptionBindingImpl;
import org.dorvaren.devcheck.databinding.ItemProjectPossibleSolutionBindingImpl;
import org.dorvaren.devcheck.databinding.ItemProjectProgressBindingImpl;
import org.dorvaren.devcheck.databinding.ItemQuestionCategoryBindingImpl;
import org.dorvaren.devcheck.databinding.ListItemAdditionalMonitorBindingImpl;
import org.dorvaren.devcheck.databinding.ListItemImageAttachmentBindingImpl;
import org.dorvaren.devcheck.databinding.ListQuestionDocsBindingImpl;
import org.dorvaren.devcheck.databinding.NavigationDrawerHeaderBindingImpl;

/**
 * Holds no instance state, so any number of instances behave the same; every method reads only the
 * static tables below and its own arguments.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices run densely from 1 to 34, one per layout, and serve as the switch labels in
   * getDataBinder. Index 0 is deliberately left unused: SparseIntArray.get returns 0 for an absent
   * key, and getDataBinder treats anything not above 0 as an unknown layout, so giving a real
   * layout the value 0 would make it unreachable.
   */
  private static final int LAYOUT_ACTIVITYLOGIN = 1;

  private static final int LAYOUT_ACTIVITYMAIN = 2;

  private static final int LAYOUT_DIALOGQUESTIONPHOTOREMINDER = 3;

  private static final int LAYOUT_DIALOGREPORTCONCERNCONFIRMATION = 4;

  private static final int LAYOUT_DIALOGSUBMITANSWERSCONFIRMATION = 5;

  private static final int LAYOUT_FRAGMENTADDITIONALMONITORS = 6;

  private static final int LAYOUT_FRAGMENTADHOCFEEDBACK = 7;

  private static final int LAYOUT_FRAGMENTADHOCFEEDBACKS = 8;

  private static final int LAYOUT_FRAGMENTCONSENTDETAILS = 9;

  private static final int LAYOUT_FRAGMENTCONSENTS = 10;

  private static final int LAYOUT_FRAGMENTLOGIN = 11;

  private static final int LAYOUT_FRAGMENTPROJECTDESCRIPTION = 12;

  private static final int LAYOUT_FRAGMENTPROJECTDETAILS = 13;

  private static final int LAYOUT_FRAGMENTPROJECTPROGRESS = 14;

  private static final int LAYOUT_FRAGMENTPROJECTS = 15;

  private static final int LAYOUT_FRAGMENTQUESTION = 16;

  private static final int LAYOUT_FRAGMENTQUESTIONSPAGER = 17;

  private static final int LAYOUT_FRAGMENTREPORTCONCERN = 18;

  private static final int LAYOUT_FRAGMENTREPORTCONCERNDETAILS = 19;

  private static final int LAYOUT_FRAGMENTSETPASSCODE = 20;

  private static final int LAYOUT_ITEMADHOCFEEDBACKANSWER = 21;

  private static final int LAYOUT_ITEMADHOCFEEDBACKPOSSIBLESOLUTION = 22;

  private static final int LAYOUT_ITEMCONSENTCONTENT = 23;

  private static final int LAYOUT_ITEMCONSENTCONTENTDARK = 24;

  private static final int LAYOUT_ITEMPROJECT = 25;

  private static final int LAYOUT_ITEMPROJECTANSWER = 26;

  private static final int LAYOUT_ITEMPROJECTDESCRIPTION = 27;

  private static final int LAYOUT_ITEMPROJECTPOSSIBLESOLUTION = 28;

  private static final int LAYOUT_ITEMPROJECTPROGRESS = 29;

  private static final int LAYOUT_ITEMQUESTIONCATEGORY = 30;

  private static final int LAYOUT_LISTITEMADDITIONALMONITOR = 31;

  private static final int LAYOUT_LISTITEMIMAGEATTACHMENT = 32;

  private static final int LAYOUT_LISTQUESTIONDOCS = 33;

  private static final int LAYOUT_NAVIGATIONDRAWERHEADER = 34;

  /**
   * Keys are R.layout resource ids and values are the local indices above; the initial capacity of
   * 34 equals the number of entries put in the static block, so the array is sized for its
   * contents from the start.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(34);

  static {
    // Each put pairs one resource id with one local index. Adding a layout means adding a
    // constant, a put here, a case in getDataBinder with its tag string, and a matching entry in
    // InnerLayoutIdLookup; leaving out the put here makes getDataBinder return null for that
    // layout even if its case exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_question_photo_reminder, LAYOUT_DIALOGQUESTIONPHOTOREMINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_report_concern_confirmation, LAYOUT_DIALOGREPORTCONCERNCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_submit_answers_confirmation, LAYOUT_DIALOGSUBMITANSWERSCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_additional_monitors, LAYOUT_FRAGMENTADDITIONALMONITORS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_adhoc_feedback, LAYOUT_FRAGMENTADHOCFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_adhoc_feedbacks, LAYOUT_FRAGMENTADHOCFEEDBACKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_consent_details, LAYOUT_FRAGMENTCONSENTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_consents, LAYOUT_FRAGMENTCONSENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_project_description, LAYOUT_FRAGMENTPROJECTDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_project_details, LAYOUT_FRAGMENTPROJECTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_project_progress, LAYOUT_FRAGMENTPROJECTPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_projects, LAYOUT_FRAGMENTPROJECTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_question, LAYOUT_FRAGMENTQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_questions_pager, LAYOUT_FRAGMENTQUESTIONSPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_report_concern, LAYOUT_FRAGMENTREPORTCONCERN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_report_concern_details, LAYOUT_FRAGMENTREPORTCONCERNDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_set_passcode, LAYOUT_FRAGMENTSETPASSCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_adhoc_feedback_answer, LAYOUT_ITEMADHOCFEEDBACKANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_adhoc_feedback_possible_solution, LAYOUT_ITEMADHOCFEEDBACKPOSSIBLESOLUTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_consent_content, LAYOUT_ITEMCONSENTCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_consent_content_dark, LAYOUT_ITEMCONSENTCONTENTDARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_project, LAYOUT_ITEMPROJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_project_answer, LAYOUT_ITEMPROJECTANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_project_description, LAYOUT_ITEMPROJECTDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_project_possible_solution, LAYOUT_ITEMPROJECTPOSSIBLESOLUTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_project_progress, LAYOUT_ITEMPROJECTPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_question_category, LAYOUT_ITEMQUESTIONCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_additional_monitor, LAYOUT_LISTITEMADDITIONALMONITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_image_attachment, LAYOUT_LISTITEMIMAGEATTACHMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_question_docs, LAYOUT_LISTQUESTIONDOCS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.navigation_drawer_header, LAYOUT_NAVIGATIONDRAWERHEADER);
  }

  /**
   * Resolves a binding for one root view in three steps: translate layoutId to a local index,
   * require a non-null tag on the view, then let the switch compare the tag against the single
   * string expected for that layout. Returns null only when layoutId is not in the table; a known
   * layout either yields a new binding or throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layoutId missing from the table comes back as 0 here, which skips the whole block and
    // reaches the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known, so views from unrelated layouts are never
      // required to carry a tag.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag on a known layout is treated as a hard error rather than a lookup miss,
        // and it is reported with a different exception type from a tag that is present but wrong.
        throw new RuntimeException("view must have a tag");
      }
      // Worked example: layoutId R.layout.fragment_login maps to 11, which selects
      // LAYOUT_FRAGMENTLOGIN. With tag "layout/fragment_login_0" a FragmentLoginBindingImpl is
      // built from the component and the view. With any other tag, such as
      // "layout/fragment_login_1" or a non-String object, the case throws IllegalArgumentException
      // instead.
      switch(localizedLayoutId) {
        // Each case follows the same pattern. The literal string is the receiver of equals, so a
        // tag of any other type simply compares false and leads to the throw below it; it does not
        // fail with a cast error.
        case  LAYOUT_ACTIVITYLOGIN: {
          if("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          // The message names the layout and appends the tag actually found, which shows whether
          // the view came from another layout or carries an unexpected suffix.
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        // From here on, every case repeats the check-then-construct pattern above with its own
        // layout's tag string and binding class. The tag string in each case must equal the key
        // used for that layout in InnerLayoutIdLookup.
        case  LAYOUT_ACTIVITYMAIN: {
          if("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGQUESTIONPHOTOREMINDER: {
          if("layout/dialog_question_photo_reminder_0".equals(tag)) {
            return new DialogQuestionPhotoReminderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_question_photo_reminder is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREPORTCONCERNCONFIRMATION: {
          if("layout/dialog_report_concern_confirmation_0".equals(tag)) {
            return new DialogReportConcernConfirmationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_report_concern_confirmation is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSUBMITANSWERSCONFIRMATION: {
          if("layout/dialog_submit_answers_confirmation_0".equals(tag)) {
            return new DialogSubmitAnswersConfirmationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_submit_answers_confirmation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDITIONALMONITORS: {
          if("layout/fragment_additional_monitors_0".equals(tag)) {
            return new FragmentAdditionalMonitorsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_additional_monitors is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADHOCFEEDBACK: {
          if("layout/fragment_adhoc_feedback_0".equals(tag)) {
            return new FragmentAdhocFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_adhoc_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADHOCFEEDBACKS: {
          if("layout/fragment_adhoc_feedbacks_0".equals(tag)) {
            return new FragmentAdhocFeedbacksBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_adhoc_feedbacks is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONSENTDETAILS: {
          if("layout/fragment_consent_details_0".equals(tag)) {
            return new FragmentConsentDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_consent_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONSENTS: {
          if("layout/fragment_consents_0".equals(tag)) {
            return new FragmentConsentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_consents is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGIN: {
          if("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROJECTDESCRIPTION: {
          if("layout/fragment_project_description_0".equals(tag)) {
            return new FragmentProjectDescriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_project_description is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROJECTDETAILS: {
          if("layout/fragment_project_details_0".equals(tag)) {
            return new FragmentProjectDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_project_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROJECTPROGRESS: {
          if("layout/fragment_project_progress_0".equals(tag)) {
            return new FragmentProjectProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_project_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROJECTS: {
          if("layout/fragment_projects_0".equals(tag)) {
            return new FragmentProjectsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_projects is invalid. Received: " + tag);
        }
        // fragment_question and fragment_questions_pager are separate layouts with separate
        // indices 16 and 17; their tag strings differ only in the "s_pager" part, so an exact
        // equals check is what tells them apart.
        case  LAYOUT_FRAGMENTQUESTION: {
          if("layout/fragment_question_0".equals(tag)) {
            return new FragmentQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_question is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQUESTIONSPAGER: {
          if("layout/fragment_questions_pager_0".equals(tag)) {
            return new FragmentQuestionsPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_questions_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREPORTCONCERN: {
          if("layout/fragment_report_concern_0".equals(tag)) {
            return new FragmentReportConcernBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_report_concern is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREPORTCONCERNDETAILS: {
          if("layout/fragment_report_concern_details_0".equals(tag)) {
            return new FragmentReportConcernDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_report_concern_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETPASSCODE: {
          if("layout/fragment_set_passcode_0".equals(tag)) {
            return new FragmentSetPasscodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_set_passcode is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADHOCFEEDBACKANSWER: {
          if("layout/item_adhoc_feedback_answer_0".equals(tag)) {
            return new ItemAdhocFeedbackAnswerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_adhoc_feedback_answer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADHOCFEEDBACKPOSSIBLESOLUTION: {
          if("layout/item_adhoc_feedback_possible_solution_0".equals(tag)) {
            return new ItemAdhocFeedbackPossibleSolutionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_adhoc_feedback_possible_solution is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONSENTCONTENT: {
          if("layout/item_consent_content_0".equals(tag)) {
            return new ItemConsentContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_consent_content is invalid. Received: " + tag);
        }
        // item_consent_content_dark has its own index and tag, distinct from item_consent_content,
        // so a view inflated from one of these layouts is never bound with the other's class.
        case  LAYOUT_ITEMCONSENTCONTENTDARK: {
          if("layout/item_consent_content_dark_0".equals(tag)) {
            return new ItemConsentContentDarkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_consent_content_dark is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROJECT: {
          if("layout/item_project_0".equals(tag)) {
            return new ItemProjectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_project is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROJECTANSWER: {
          if("layout/item_project_answer_0".equals(tag)) {
            return new ItemProjectAnswerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_project_answer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROJECTDESCRIPTION: {
          if("layout/item_project_description_0".equals(tag)) {
            return new ItemProjectDescriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_project_description is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROJECTPOSSIBLESOLUTION: {
          if("layout/item_project_possible_solution_0".equals(tag)) {
            return new ItemProjectPossibleSolutionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_project_possible_solution is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROJECTPROGRESS: {
          if("layout/item_project_progress_0".equals(tag)) {
            return new ItemProjectProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_project_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMQUESTIONCATEGORY: {
          if("layout/item_question_category_0".equals(tag)) {
            return new ItemQuestionCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_question_category is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMADDITIONALMONITOR: {
          if("layout/list_item_additional_monitor_0".equals(tag)) {
            return new ListItemAdditionalMonitorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_additional_monitor is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMIMAGEATTACHMENT: {
          if("layout/list_item_image_attachment_0".equals(tag)) {
            return new ListItemImageAttachmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_image_attachment is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTQUESTIONDOCS: {
          if("layout/list_question_docs_0".equals(tag)) {
            return new ListQuestionDocsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_question_docs is invalid. Received: " + tag);
        }
        // This is the last case. A local index not covered by any case would leave the switch
        // without a return and reach the null below, but every index put into the table has a
        // case.
        case  LAYOUT_NAVIGATIONDRAWERHEADER: {
          if("layout/navigation_drawer_header_0".equals(tag)) {
            return new NavigationDrawerHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for navigation_drawer_header is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the resource id is absent from INTERNAL_LAYOUT_ID_LOOKUP, because every
    // matched case above either returns or throws.
    return null;
  }

  /**
   * Variant for a layout whose root is several views. A null or empty array returns null before
   * any lookup, and only the first view's tag is examined.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    if(view == null || view.length == 0) {
      return null;
    }
    // Uses the same resource-id-to-index table as the single-view method, so the same layouts
    // count as known here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only element 0 is consulted; tags on the other views in the array play no part in the
      // result.
      final Object tag = view[0].getTag();
      if(tag == null) {
        // As in the single-view method, a known layout whose first view has no tag throws instead
        // of returning null.
        throw new RuntimeException("view must have a tag");
      }
      // The switch lists no cases, so for any layout id, once the tag check passes, control falls
      // through to the null return below.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Maps a tag string to its R.layout resource id. Returns 0 for a null tag or any string that is
   * not an exact key, which matches the "absent" value that INTERNAL_LAYOUT_ID_LOOKUP uses.
   */
  @Override
  public int getLayoutId(String tag) {
    // Checked before the lookup, so a null argument gives 0 directly.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/item_project_0" yields R.layout.item_project, while "layout/item_project_1"
    // or "item_project" finds no key and yields 0. The null check on the boxed result is needed
    // because unboxing a null Integer would throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Translates a small integer id into a property name through InnerBrLookup; SparseArray.get
   * returns null for an absent key. Example: 2 gives "viewModel", while 3 or -1 gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on each call holding one other mapper, from the androidx base adapters
   * package, with capacity 1 matching that single entry. Callers that change the list do not
   * affect later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * A static nested holder: under normal JVM class initialization its table is built the first
   * time sKeys is accessed, which happens on the first call to convertBrIdToString.
   */
  private static class InnerBrLookup {
    /**
     * Holds three names under the keys 0, 1 and 2; every other key is absent.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // The names are stored exactly as written, including the leading underscore on the entry for
      // key 0, and are returned unchanged by convertBrIdToString.
      sKeys.put(0, "_all");
      sKeys.put(1, "item");
      sKeys.put(2, "viewModel");
    }
  }

  /**
   * Holds the tag-string-to-resource-id direction for the same 34 layouts that
   * INTERNAL_LAYOUT_ID_LOOKUP covers by resource id. Like InnerBrLookup, its table is built on the
   * first access to sKeys, which happens in getLayoutId.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are full tag strings, including the "layout/" prefix and the "_0" suffix, and values
     * are R.layout ids. Because the HashMap compares keys with equals, a lookup must match the
     * stored string exactly.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(34);

    static {
      // Each key here must be the same literal that the corresponding case of getDataBinder
      // compares against. If the two differ, getLayoutId and getDataBinder disagree about which
      // tag belongs to a layout.
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/dialog_question_photo_reminder_0", R.layout.dialog_question_photo_reminder);
      sKeys.put("layout/dialog_report_concern_confirmation_0", R.layout.dialog_report_concern_confirmation);
      sKeys.put("layout/dialog_submit_answers_confirmation_0", R.layout.dialog_submit_answers_confirmation);
      sKeys.put("layout/fragment_additional_monitors_0", R.layout.fragment_additional_monitors);
      sKeys.put("layout/fragment_adhoc_feedback_0", R.layout.fragment_adhoc_feedback);
      sKeys.put("layout/fragment_adhoc_feedbacks_0", R.layout.fragment_adhoc_feedbacks);
      sKeys.put("layout/fragment_consent_details_0", R.layout.fragment_consent_details);
      sKeys.put("layout/fragment_consents_0", R.layout.fragment_consents);
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/fragment_project_description_0", R.layout.fragment_project_description);
      sKeys.put("layout/fragment_project_details_0", R.layout.fragment_project_details);
      sKeys.put("layout/fragment_project_progress_0", R.layout.fragment_project_progress);
      sKeys.put("layout/fragment_projects_0", R.layout.fragment_projects);
      sKeys.put("layout/fragment_question_0", R.layout.fragment_question);
      sKeys.put("layout/fragment_questions_pager_0", R.layout.fragment_questions_pager);
      sKeys.put("layout/fragment_report_concern_0", R.layout.fragment_report_concern);
      sKeys.put("layout/fragment_report_concern_details_0", R.layout.fragment_report_concern_details);
      sKeys.put("layout/fragment_set_passcode_0", R.layout.fragment_set_passcode);
      sKeys.put("layout/item_adhoc_feedback_answer_0", R.layout.item_adhoc_feedback_answer);
      sKeys.put("layout/item_adhoc_feedback_possible_solution_0", R.layout.item_adhoc_feedback_possible_solution);
      sKeys.put("layout/item_consent_content_0", R.layout.item_consent_content);
      sKeys.put("layout/item_consent_content_dark_0", R.layout.item_consent_content_dark);
      sKeys.put("layout/item_project_0", R.layout.item_project);
      sKeys.put("layout/item_project_answer_0", R.layout.item_project_answer);
      sKeys.put("layout/item_project_description_0", R.layout.item_project_description);
      sKeys.put("layout/item_project_possible_solution_0", R.layout.item_project_possible_solution);
      sKeys.put("layout/item_project_progress_0", R.layout.item_project_progress);
      sKeys.put("layout/item_question_category_0", R.layout.item_question_category);
      sKeys.put("layout/list_item_additional_monitor_0", R.layout.list_item_additional_monitor);
      sKeys.put("layout/list_item_image_attachment_0", R.layout.list_item_image_attachment);
      sKeys.put("layout/list_question_docs_0", R.layout.list_question_docs);
      // Last of the 34 entries. Its key and value pair with the LAYOUT_NAVIGATIONDRAWERHEADER case
      // in getDataBinder and with the final put in the INTERNAL_LAYOUT_ID_LOOKUP static block.
      sKeys.put("layout/navigation_drawer_header_0", R.layout.navigation_drawer_header);
    }
  }
}
