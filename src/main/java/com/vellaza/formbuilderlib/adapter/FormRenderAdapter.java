/*
 * Renders a list of form questions as RecyclerView pages. For each item it picks a holder layout
 * from the field type and fills it from one shared question list. That list is the store of
 * answers: rating changes, range edits, upload removals and location fixes write back into it by
 * position, and the submit path reads it back. View tags carry each item's position, so listeners
 * made at bind or attach time know which question to update. When the submit page attaches, the
 * hosting activity validates the list and any flagged questions appear as numbered chips that
 * scroll to them; if none are flagged, the submit button gathers answers and attachments and
 * passes them to the activity.
 */
package com.vellaza.formbuilderlib.adapter;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.birbit.android.jobqueue.JobManager;
import com.squareup.picasso.Picasso;
import com.vellaza.baselib.AppController;
import com.vellaza.baselib.job.LocationJob;
import com.vellaza.baselib.model.ChoiceOptions;
import com.vellaza.baselib.model.Prapatra;
import com.vellaza.baselib.utils.DisplayUtils;
import com.vellaza.baselib.utils.LocationHelper;
import com.vellaza.baselib.utils.LogUtils;
import com.vellaza.formbuilderlib.R;
import com.vellaza.formbuilderlib.activity.NewFormRenderActivity;
import com.vellaza.formbuilderlib.binder.AnswerBinder;
import com.vellaza.formbuilderlib.fragment.QuestionDialogFragment;
import com.vellaza.formbuilderlib.listener.AttachmentListener;
import com.vellaza.formbuilderlib.viewholder.DateViewHolder;
import com.vellaza.formbuilderlib.viewholder.FileUploadViewHolder;
import com.vellaza.formbuilderlib.viewholder.ImageUploadViewHolder;
import com.vellaza.formbuilderlib.viewholder.LocationViewHolder;
import com.vellaza.formbuilderlib.viewholder.MultiChoiceViewHolder;
import com.vellaza.formbuilderlib.viewholder.NumberInputViewHolder;
import com.vellaza.formbuilderlib.viewholder.NumberRangeViewHolder;
import com.vellaza.formbuilderlib.viewholder.ParagraphViewHolder;
import com.vellaza.formbuilderlib.viewholder.RatingViewHolder;
import com.vellaza.formbuilderlib.viewholder.SingleChoiceViewHolder;
import com.vellaza.formbuilderlib.viewholder.StatementViewHolder;
import com.vellaza.formbuilderlib.viewholder.SubmitViewHolder;
import com.vellaza.formbuilderlib.viewholder.TextInputViewHolder;
import com.vellaza.formbuilderlib.viewholder.TimeViewHolder;
import com.vellaza.formbuilderlib.viewholder.WelcomeViewHolder;
import com.vellaza.language.widget.ApplicationTextInputEditText;
import com.vellaza.language.widget.ApplicationTextView;
import com.google.android.flexbox.FlexboxLayout;
import com.nbsp.materialfilepicker.MaterialFilePicker;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Every cast of context in this class assumes a NewFormRenderActivity, and the constructor also
 * casts it to AppCompatActivity, so any other Context fails with ClassCastException.
 */
public class FormRenderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final static String LOG_TAG = LogUtils.makeLogTag(FormListAdapter.class);
    /**
     * The chip refresh methods reset and then set both flags, and onViewAttachedToWindow reads
     * them right after those calls. They carry no meaning before the first refresh.
     */
    private boolean hasMandatoryQuestions = false, hasMinMaxQuestions = false;
    /**
     * The shared question list. The constructor keeps the caller's list object itself, so every
     * set() done here is visible to the activity that supplied it.
     */
    private ArrayList<Prapatra> prapatras;
    private Context context;
    private FragmentManager fragmentManager;
    private JobManager jobManager;
    private AttachmentListener attachmentListener;
    /**
     * Questions longer than this many characters are cut at a word boundary and followed by the
     * view-more span. Shorter questions are shown whole.
     */
    private int maxQuestionLength = 140;
    private String viewMoreText;
    /**
     * addRangeTextWatchers writes these from the inputs' tags. The watchers themselves read the
     * tags again on each change.
     */
    private int toTextPosition, fromTextPosition;
    /**
     * Used only by doneActionListener to hide the soft keyboard.
     */
    private InputMethodManager inputMethodManager;

    /**
     * The list is cast, not copied, so it must be an ArrayList at runtime; any other List type
     * throws ClassCastException here. The view-more label, fragment manager, job manager and input
     * method service are looked up once and reused by every bind.
     */
    @SuppressWarnings("unchecked")
    public FormRenderAdapter(Context context, AttachmentListener attachmentListener, List<Prapatra> prapatras) {
        this.prapatras = (ArrayList<Prapatra>) prapatras;
        this.context = context;
        viewMoreText = this.context.getResources().getString(R.string.view_more_text);
        this.attachmentListener = attachmentListener;
        // The fragment manager shows the view-more question dialog and is also handed to most
        // holders.
        this.fragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();
        this.jobManager = AppController.getInstance().getJobManager();
        this.inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /**
     * The welcome holder gets the shared list, fragment manager and context, like the other
     * question holders.
     */
    private RecyclerView.ViewHolder createWelcomeHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.view_pager_welcome_item, parent, false);
        return new WelcomeViewHolder(view, prapatras, fragmentManager, context);
    }

    /**
     * Builds the hint shown under a text, paragraph or number input. A null limitType returns an
     * empty string. For non-number fields the result is the limit word, a space, the number and
     * the characters string: "max" with 50 gives the maximum string, " 50 " and the characters
     * string. The "free" type has no limit word, so it starts with a space. For number fields,
     * "free" returns empty and "range" gives a space, the between string and "1 - 10" when
     * number_range holds 1 and 10. The other types use the digits string.
     */
    private String getCharacterLimitMessage(Prapatra prapatra, String fieldType, int limitNumber, String limitType) {
        String message = "";
        String betweenText = context.getResources().getString(R.string.must_be_between);
        String rangeText = context.getResources().getString(R.string.characters);
        String limitText = fieldType.equals("number") ? context.getResources().getString(R.string.digits) : context.getResources().getString(R.string.characters);
        if (limitType != null) {
            switch (limitType) {
                case "min":
                    message = context.getResources().getString(R.string.minimum);
                    break;
                case "max":
                    message = context.getResources().getString(R.string.maximum);
                    break;
                case "fix":
                    message = context.getResources().getString(R.string.only);
                    break;
                case "range":
                    // For the "range" type, number_range must hold at least two entries, read as
                    // lower then upper bound. Fewer entries throw IndexOutOfBoundsException.
                    rangeText = prapatra.getNumber_range().get(0) + " - " + prapatra.getNumber_range().get(1);
                    break;
            }
            if (fieldType.equals("number")) {
                if (limitType == null || limitType.equals("free"))
                    return "";
                else {
                    if (!limitType.equals("range")) {
                        message = (message + " " + limitNumber + " " + limitText);
                    } else {
                        message = (" " + betweenText + " " + rangeText);
                    }
                }
            } else {
                message = (message + " " + limitNumber + " " + rangeText);
            }
        }
        return message;
    }

    /**
     * Reads the item position from the label's tag, so callers set the tag first; an untagged
     * label is left unchanged. The number shown is the position itself when item 0 is a welcome
     * page and position + 1 otherwise, so the first real question is numbered 1 either way.
     */
    private void setQuestionNumberLabel(Context context, ApplicationTextView questionNumberText, ArrayList<Prapatra> prapatras) {
        if (questionNumberText.getTag() != null) {
            int pos = (int) questionNumberText.getTag();
            Prapatra prapatra = prapatras.get(pos);
            int questionNo = pos;
            // Reads item 0's field type, so the list must be non-empty and that type non-null.
            if (!prapatras.get(0).getField_type().equals("welcome")) {
                questionNo = pos + 1;
            }
            String requiredMarkRed = "<font color='#FF0000'>*</font>";
            String requiredMarkGrey = "<font color='#717171'>*</font>";
            String statement = "";
            // While neither check flag is set on the item, a required question gets a grey
            // asterisk and the label takes the tertiary colour. Once either flag is set, the
            // asterisk turns red and the label takes the question colour. Non-required items get
            // no asterisk in both cases.
            if (!prapatra.is_mandatory_check() && !prapatra.is_minmax_check()) {
                statement = prapatra.getRequired() ? requiredMarkGrey : "";
                questionNumberText.setText(NewFormRenderActivity.fromHtml(statement + " " + questionNo + ".  "));
                questionNumberText.setTextColor(context.getResources().getColor(R.color.background_tertiary));
            } else {
                statement = prapatra.getRequired() ? requiredMarkRed : "";
                questionNumberText.setText(NewFormRenderActivity.fromHtml(statement + " " + questionNo + ".  "));
                questionNumberText.setTextColor(context.getResources().getColor(R.color.form_question_color));
            }
        }
    }

    /**
     * Shows the question as cut by truncateText, followed by " ..." and the view-more label, with
     * one colour span covering both. Tapping the text opens a QuestionDialogFragment with the full
     * question under "question_string". The tap only does this while the text view has a tag,
     * which onBindViewHolder sets before calling this method.
     */
    private void setTruncatedQuestion(final String question, ApplicationTextView questionText) {
        String truncatedString = truncateText(question, maxQuestionLength);
        SpannableStringBuilder shownText = new SpannableStringBuilder();
        SpannableString viewMoreSpan = new SpannableString(" ..." + viewMoreText);
        viewMoreSpan.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.primary_color_one)), 0, " ...".length() + viewMoreText.length(), 0);
        shownText.append(truncatedString);
        shownText.append(viewMoreSpan);
        questionText.setText(shownText, TextView.BufferType.SPANNABLE);
        questionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getTag() != null) {
                    DialogFragment newFragment = new QuestionDialogFragment();
                    Bundle args = new Bundle();
                    args.putString("question_string", question);
                    newFragment.setArguments(args);
                    newFragment.show(fragmentManager, "Dialog Fragment");
                }
            }
        });
    }

    /**
     * Builds the submission from the shared list. The loop stops one short of the end, so the last
     * item is never read. Answers are keyed by question id. View types 2, 3, 4, 10, 13, 14 and 15
     * send their trimmed answer text, with null becoming "". Uploads go into a separate
     * attachments map. Both maps are handed to the activity's submitFormData.
     */
    private void collectAnswers(ArrayList<Prapatra> prapatras) {
        Map<Integer, HashMap<String, String>> attachments = new HashMap<>();
        Map<Integer, String> answers = new HashMap<>();
        for (int i = 0; i < prapatras.size() - 1; i++) {
            Prapatra model = prapatras.get(i);
            // These numbers must match the ones returned by getItemViewType.
            ArrayList<Integer> textInputViews = new ArrayList<>(Arrays.asList(2, 3, 4, 10, 13, 15, 14));// view types whose answer is kept as text
            if (textInputViews.contains(getItemViewType(i))) {
                String answer = model.getAnswer() == null ? "" : model.getAnswer();
                answers.put(model.getId(), answer.trim());
            } else {
                ArrayList<Integer> multiChoiceTypes = new ArrayList<>(Arrays.asList(6, 7, 8, 9));
                // Choice answers come from the options marked default, not from the answer field.
                // Their ids are joined with commas, so ids "a" and "c" give "a,c". An empty id
                // still adds an empty entry, so "a", "" and "c" give "a,,c". With no default
                // option the answer is "".
                if (multiChoiceTypes.contains(getItemViewType(i))) {
                    ArrayList<String> defaultOptions = new ArrayList<>();
                    ArrayList<ChoiceOptions> modelOptions = prapatras.get(i).getOptions();
                    for (ChoiceOptions option : modelOptions) {
                        if (option.isIs_default()) {
                            String optionString = !TextUtils.isEmpty(option.getId()) ? option.getId() : "";
                            defaultOptions.add(optionString);
                        }
                    }
                    String defaultsString = "";
                    if (defaultOptions.size() > 0) {
                        defaultsString = TextUtils.join(",", defaultOptions).trim();
                        answers.put(model.getId(), defaultsString);
                    } else {
                        answers.put(model.getId(), defaultsString);
                    }
                } else {
                    switch (getItemViewType(i)) {
                        // Range answers always take the form "from - to", with empty sides kept.
                        // For example, from "3" with no upper value gives "3 - ".
                        case 5:
                            String fromVal = "", toVal = "";
                            if (!TextUtils.isEmpty(model.getNumberRangeFromText())) {
                                fromVal = model.getNumberRangeFromText();
                            }

                            if (!TextUtils.isEmpty(model.getNumberRangeToText())) {
                                toVal = model.getNumberRangeToText();
                            }
                            fromVal = fromVal == null ? "" : fromVal;
                            toVal = toVal == null ? "" : toVal;
                            String rangeVal = (fromVal + " - " + toVal);
                            answers.put(model.getId(), rangeVal);
                            break;
                        // A chosen image is sent only as an attachment, with its file name and
                        // path; no answer entry is written for it. Without an image the answer is
                        // "".
                        case 11:
                            HashMap<String, String> imageAttachmentMap = new HashMap<>();
                            if (model.getUpload_image() != null) {
                                File attachedImage = model.getUpload_image();
                                String attachedImageName = attachedImage.getName();
                                String attachedImageUri = attachedImage.getPath();
                                imageAttachmentMap.put("field_type", "image_upload");
                                imageAttachmentMap.put("attachment_name", attachedImageName);
                                imageAttachmentMap.put("attachment_uri", attachedImageUri);
                                attachments.put(model.getId(), imageAttachmentMap);
                            } else {
                                answers.put(model.getId(), "");
                            }
                            break;
                        // File size is reduced by integer division. 52,428,799 bytes becomes
                        // 51,199 KB and 49 MB, so the file is attached. 52,428,800 bytes becomes
                        // 50 MB, and that file gets neither an attachment nor an answer entry.
                        // File.length() returns 0 for a path that does not exist, so such a path
                        // is still attached. A null path gives the answer "".
                        case 12:
                            HashMap<String, String> fileAttachmentMap = new HashMap<>();
                            if (model.getUpload_File() != null) {
                                File attachedFile = new File(model.getUpload_File());
                                long fileSizeInBytes = attachedFile.length();
                                long fileSizeInKB = fileSizeInBytes / 1024;
                                long fileSizeInMB = fileSizeInKB / 1024;

                                if (fileSizeInMB < 50) {
                                    fileAttachmentMap.put("field_type", "file_upload");
                                    fileAttachmentMap.put("attachment_name", attachedFile.getName());
                                    fileAttachmentMap.put("attachment_uri", model.getUpload_File());
                                    attachments.put(model.getId(), fileAttachmentMap);
                                }
                            } else {
                                answers.put(model.getId(), "");
                            }
                            break;
                        // Welcome, statement, end-message and submit types add nothing to either
                        // map.
                        default:
                            break;
                    }
                }
            }
        }
        ((NewFormRenderActivity) context).submitFormData(attachments, answers);
    }

    /**
     * Restores the stored answer into an input when it attaches. The position comes from the
     * input's tag, and an untagged input is left alone. A null answer shows as empty.
     */
    private void bindTextAnswer(ArrayList<Prapatra> prapatras, final ApplicationTextInputEditText textInput) {
        if (textInput.getTag() != null) {
            int position = (int) textInput.getTag();
            Prapatra prapatra = prapatras.get(position);
            String prapatraAnswer = prapatra.getAnswer() == null ? "" : prapatra.getAnswer();
            prapatraAnswer = prapatraAnswer.equals("") ? "" : prapatraAnswer;
            textInput.setText(prapatraAnswer);
        }
    }

    /**
     * Text, paragraph, number and range holders are each built with their own AnswerBinder. For
     * the first three, onBindViewHolder passes the binder the current position on every bind.
     */
    private RecyclerView.ViewHolder createTextInputHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.viewpager_text_input, parent, false);
        return new TextInputViewHolder(view, new AnswerBinder(), prapatras, fragmentManager, context);
    }

    private RecyclerView.ViewHolder createParagraphHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.viewpager_paragraph_item, parent, false);
        return new ParagraphViewHolder(view, new AnswerBinder(), prapatras, fragmentManager, context);
    }

    private RecyclerView.ViewHolder createNumberHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.viewpager_num_item_input, parent, false);
        return new NumberInputViewHolder(view, new AnswerBinder(), prapatras, fragmentManager, context);
    }

    private RecyclerView.ViewHolder createNumberRangeHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.viewpager_number_range_item, parent, false);
        return new NumberRangeViewHolder(view, new AnswerBinder(), prapatras, fragmentManager, context);
    }

    /**
     * Serves view types 6 and 7, since onCreateViewHolder sends both to this one layout.
     */
    private RecyclerView.ViewHolder createSingleChoiceHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.viewpager_single_choice_normal_item, parent, false);
        return new SingleChoiceViewHolder(view, prapatras, fragmentManager, context);
    }

    /**
     * Serves view types 8 and 9, since onCreateViewHolder sends both to this one layout.
     */
    private RecyclerView.ViewHolder createMultiChoiceHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.viewpager_multi_choice_normal_item, parent, false);
        return new MultiChoiceViewHolder(view, prapatras, fragmentManager, context);
    }

    private RecyclerView.ViewHolder createRatingHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.viewpager_rating_item, parent, false);
        return new RatingViewHolder(view, prapatras, fragmentManager, context);
    }

    private RecyclerView.ViewHolder createImageUploadHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.viewpager_upload_image, parent, false);
        return new ImageUploadViewHolder(view, prapatras, fragmentManager, context);
    }

    private RecyclerView.ViewHolder createFileUploadHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.viewpager_upload_file, parent, false);
        return new FileUploadViewHolder(view, prapatras, fragmentManager, context);
    }

    private RecyclerView.ViewHolder createTimeHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.viewpager_time_item, parent, false);
        return new TimeViewHolder(view, prapatras, fragmentManager, context);
    }

    private RecyclerView.ViewHolder createDateHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.viewpager_date_item, parent, false);
        return new DateViewHolder(view, prapatras, fragmentManager, context);
    }

    private RecyclerView.ViewHolder createLocationHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.viewpager_location_item, parent, false);
        return new LocationViewHolder(view, prapatras, fragmentManager, context);
    }

    private RecyclerView.ViewHolder createStatementHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.viewpager_statement_item, parent, false);
        return new StatementViewHolder(view, prapatras, fragmentManager, context);
    }

    /**
     * The submit holder gets only the context. Its content is set in onViewAttachedToWindow, not
     * at bind time.
     */
    private RecyclerView.ViewHolder createSubmitHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.viewpager_submit_form, parent, false);
        return new SubmitViewHolder(view, context);
    }

    /**
     * The end-message holder is inflated but gets no binding in onBindViewHolder.
     */
    private RecyclerView.ViewHolder createEndMessageHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.viewpager_end_message_form, parent, false);
        return new EndMessageViewHolder(view);
    }

    /**
     * Maps the field type to a view-type number. The same numbers appear in collectAnswers and
     * onCreateViewHolder, so all three must change together. Several spellings share a type:
     * "single_choice", "radio" and "dropdown" give 6, and "multiple_choice" and "checkbox" give 8.
     * Matching is exact and case-sensitive, and "SUBMIT" is upper case while the rest are lower
     * case. A null or unknown type falls through to 18 and renders as a submit page.
     */
    @Override
    public int getItemViewType(int position) {
        String fieldType = prapatras.get(position).getField_type();
        if (fieldType != null) {
            if (fieldType.equals("SUBMIT")) {
                return 18;
            } else if (fieldType.equals("welcome")) {
                return 1;
            } else if (fieldType.equals("text")) {
                return 2;
            } else if (fieldType.equals("paragraph")) {
                return 3;
            } else if (fieldType.equals("number")) {
                return 4;
            } else if (fieldType.equals("number_range")) {
                return 5;
            } else if (fieldType.equals("single_choice") || fieldType.equals("radio") || fieldType.equals("dropdown")) {
                return 6;
            } else if (fieldType.equals("single_choice_image")) {
                return 7;
            } else if (fieldType.equals("multiple_choice") || fieldType.equals("checkbox")) {
                return 8;
            } else if (fieldType.equals("multiple_choice_image")) {
                return 9;
            } else if (fieldType.equals("rating")) {
                return 10;
            } else if (fieldType.equals("image_upload")) {
                return 11;
            } else if (fieldType.equals("file_upload")) {
                return 12;
            } else if (fieldType.equals("date")) {
                return 13;
            } else if (fieldType.equals("time")) {
                return 14;
            } else if (fieldType.equals("location")) {
                return 15;
            } else if (fieldType.equals("statement")) {
                return 16;
            } else if (fieldType.equals("end_message")) {
                return 17;
            }
        }
        return 18;
    }

    /**
     * Dispatches on the number from getItemViewType. That method returns only 1 to 18, so the
     * exception at the end is reached only if some other number is passed in.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 1) {
            return createWelcomeHolder(inflater, parent);
        } else if (viewType == 2) {
            return createTextInputHolder(inflater, parent);
        } else if (viewType == 3) {
            return createParagraphHolder(inflater, parent);
        } else if (viewType == 4) {
            return createNumberHolder(inflater, parent);
        } else if (viewType == 5) {
            return createNumberRangeHolder(inflater, parent);
        } else if (viewType == 6) {
            return createSingleChoiceHolder(inflater, parent);
        } else if (viewType == 7) {
            return createSingleChoiceHolder(inflater, parent);
        } else if (viewType == 8) {
            return createMultiChoiceHolder(inflater, parent);
        } else if (viewType == 9) {
            return createMultiChoiceHolder(inflater, parent);
        } else if (viewType == 10) {
            return createRatingHolder(inflater, parent);
        } else if (viewType == 11) {
            return createImageUploadHolder(inflater, parent);
        } else if (viewType == 12) {
            return createFileUploadHolder(inflater, parent);
        } else if (viewType == 13) {
            return createDateHolder(inflater, parent);
        } else if (viewType == 14) {
            return createTimeHolder(inflater, parent);
        } else if (viewType == 15) {
            return createLocationHolder(inflater, parent);
        } else if (viewType == 16) {
            return createStatementHolder(inflater, parent);
        } else if (viewType == 17) {
            return createEndMessageHolder(inflater, parent);
        } else if (viewType == 18) {
            return createSubmitHolder(inflater, parent);
        }
        throw new RuntimeException("there is no type that matches the type "
                + viewType + " + make sure your using types correctly");
    }

    /**
     * Cuts the text to truncateTo characters. If the cut lands inside a word, it backs up to the
     * last space before the cut. The caller must pass a string longer than truncateTo, because
     * charAt(truncateTo) is read; callers here pass only questions over maxQuestionLength. With 7,
     * "a big cat" has 'a' at index 7, so "a big c" shrinks to "a big". With 5, "helloworld again"
     * gives "hello", which has no space and is kept whole.
     */
    public String truncateText(String string, int truncateTo) {
        String s = string.substring(0, truncateTo);
        if (string.charAt(truncateTo) != ' ') {
            int index = s.lastIndexOf(" ");
            // without a space there is no word boundary to cut at
            if (index >= 0) {
                s = s.substring(0, index);
            }
        }
        return s;
    }

    /**
     * Stores a single-string answer and marks the form changed in two cases: the answer differs
     * from a non-empty default, or there is no default and the answer is non-empty. Default "4"
     * with answer "4" leaves the flag alone, and no default with answer "" also leaves it alone.
     * This method only ever sets the flag to true.
     */
    public void updateAnswer(int pos, String answer) {
        Prapatra prapatra = prapatras.get(pos);
        if (!TextUtils.isEmpty(prapatra.getDefault_value())) {
            if (!prapatra.getDefault_value().equals(answer)) {
                ((NewFormRenderActivity) context).setHasChanges(true);
            }
        }else{
            if (!TextUtils.isEmpty(answer)) {
                ((NewFormRenderActivity) context).setHasChanges(true);
            }
        }
        prapatra.setAnswer(answer);
        prapatras.set(pos, prapatra);
    }

    /**
     * Fills the holder for one position. Each branch follows the same order: tag the question
     * text, set the full or truncated question, load or hide the image, tag and fill the number
     * label, then fill the type-specific answer views. Submit and end-message holders match no
     * branch; the submit page is filled when it attaches.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof WelcomeViewHolder) {
            WelcomeViewHolder welcomeViewHolder = (WelcomeViewHolder) holder;
            Prapatra prapatra = prapatras.get(position);

            // The tag must be set before setTruncatedQuestion runs, because its click listener
            // ignores untagged views.
            welcomeViewHolder.questionText.setTag(position);
            // Questions at or under maxQuestionLength, including empty and null ones, are shown
            // unchanged.
            if (!TextUtils.isEmpty(prapatra.getQuestion())) {
                if (prapatra.getQuestion().length() > maxQuestionLength) {
                    setTruncatedQuestion(prapatras.get(position).getQuestion(), welcomeViewHolder.questionText);
                } else {
                    welcomeViewHolder.questionText.setText(prapatra.getQuestion());
                }
            } else {
                welcomeViewHolder.questionText.setText(prapatra.getQuestion());
            }

            welcomeViewHolder.questionImage.setTag(position);
            // With an image, Picasso loads it fitted and centre-cropped. The default product
            // drawable shows while loading and on error.
            if (!TextUtils.isEmpty(prapatra.getQuestion_image())) {
                welcomeViewHolder.questionImage.setVisibility(View.VISIBLE);
                Picasso.with(context)
                        .load(prapatra.getQuestion_image())
                        .fit()
                        .centerCrop()
                        .error(R.drawable.ic_default_product_image)
                        .placeholder(R.drawable.ic_default_product_image)
                        .into(welcomeViewHolder.questionImage);
            } else {
                // Without an image, the image view leaves the layout. The content block gets
                // full-width, wrap-height params with a 100 px top margin.
                welcomeViewHolder.questionImage.setVisibility(View.GONE);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, 100, 0, 0);
                welcomeViewHolder.contentLayout.setLayoutParams(params);
            }
            // setQuestionNumberLabel reads this tag, so it must be set before the call.
            welcomeViewHolder.questionNumberText.setTag(position);
            setQuestionNumberLabel(context, welcomeViewHolder.questionNumberText, prapatras);

        } else if (holder instanceof TextInputViewHolder) {
            final TextInputViewHolder textInputViewHolder = (TextInputViewHolder) holder;
            final Prapatra prapatra = prapatras.get(position);

            textInputViewHolder.questionText.setTag(position);
            if (!TextUtils.isEmpty(prapatra.getQuestion())) {
                if (prapatra.getQuestion().length() > maxQuestionLength) {
                    setTruncatedQuestion(prapatras.get(position).getQuestion(), textInputViewHolder.questionText);
                } else {
                    textInputViewHolder.questionText.setText(prapatra.getQuestion());
                }
            } else {
                textInputViewHolder.questionText.setText(prapatra.getQuestion());
            }

            textInputViewHolder.questionImage.setTag(position);
            textInputViewHolder.inputLayout.setTag(position);
            if (!TextUtils.isEmpty(prapatra.getQuestion_image())) {
                textInputViewHolder.questionImage.setVisibility(View.VISIBLE);
                Picasso.with(context)
                        .load(prapatra.getQuestion_image())
                        .fit()
                        .centerCrop()
                        .error(R.drawable.ic_default_product_image)
                        .placeholder(R.drawable.ic_default_product_image)
                        .into(textInputViewHolder.questionImage);
            } else {
                textInputViewHolder.questionImage.setVisibility(View.GONE);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, 100, 0, 0);
                textInputViewHolder.contentLayout.setLayoutParams(params);
            }

            textInputViewHolder.answerInput.setId(prapatra.getId());
            textInputViewHolder.answerInput.setTag(position);
            textInputViewHolder.questionNumberText.setTag(position);
            setQuestionNumberLabel(context, textInputViewHolder.questionNumberText, prapatras);
            // The binder gets the position on each bind, because a recycled holder serves
            // different positions over time.
            textInputViewHolder.answerBinder.updatePosition(position, prapatras, context);
            // A hard length cap applies only to "max" and "fix" limits. "min", "range" and other
            // types get an empty filter array, which also clears any cap left by an earlier item
            // in a recycled holder. The limit type is read only when the limit is positive, so a
            // null type with limit 0 is never compared.
            if (prapatra.getCharacter_limit() > 0 && (prapatra.getCharacter_limit_type().equals("max") || prapatra.getCharacter_limit_type().equals("fix"))) {
                InputFilter[] array = new InputFilter[]{new InputFilter.LengthFilter(prapatra.getCharacter_limit())};
                textInputViewHolder.answerInput.setFilters(array);
            } else {
                InputFilter[] array = new InputFilter[]{};
                textInputViewHolder.answerInput.setFilters(array);
            }
            // The hint appears only for a positive limit; zero or a negative limit shows nothing.
            textInputViewHolder.limitText.setText(prapatra.getCharacter_limit() > 0 ? getCharacterLimitMessage(prapatra, prapatra.getField_type(), prapatra.getCharacter_limit(), prapatra.getCharacter_limit_type()) : "");
            // Gaining focus tells the activity to set scrolling on. Losing focus makes no call.
            textInputViewHolder.answerInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        ((NewFormRenderActivity) context).setScrolling(hasFocus);
                    }
                }
            });
        } else if (holder instanceof ParagraphViewHolder) {
            final ParagraphViewHolder paragraphViewHolder = (ParagraphViewHolder) holder;
            final Prapatra prapatra = prapatras.get(position);

            paragraphViewHolder.questionText.setTag(position);
            if (!TextUtils.isEmpty(prapatra.getQuestion())) {
                if (prapatra.getQuestion().length() > maxQuestionLength) {
                    setTruncatedQuestion(prapatras.get(position).getQuestion(), paragraphViewHolder.questionText);
                } else {
                    paragraphViewHolder.questionText.setText(prapatra.getQuestion());
                }
            } else {
                paragraphViewHolder.questionText.setText(prapatra.getQuestion());
            }

            paragraphViewHolder.questionImage.setTag(position);
            paragraphViewHolder.inputLayout.setTag(position);
            if (!TextUtils.isEmpty(prapatra.getQuestion_image())) {
                paragraphViewHolder.questionImage.setVisibility(View.VISIBLE);
                Picasso.with(context)
                        .load(prapatra.getQuestion_image())
                        .fit()
                        .centerCrop()
                        .error(R.drawable.ic_default_product_image)
                        .placeholder(R.drawable.ic_default_product_image)
                        .into(paragraphViewHolder.questionImage);
            } else {
                paragraphViewHolder.questionImage.setVisibility(View.GONE);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, 100, 0, 0);
                paragraphViewHolder.contentLayout.setLayoutParams(params);
            }

            paragraphViewHolder.answerInput.setTag(position);
            paragraphViewHolder.questionNumberText.setTag(position);
            setQuestionNumberLabel(context, paragraphViewHolder.questionNumberText, prapatras);
            paragraphViewHolder.answerBinder.updatePosition(position, prapatras, context);
            // Same rule as the text input: a cap for "max" or "fix" only, otherwise any old cap is
            // cleared.
            if (prapatra.getCharacter_limit() > 0 && (prapatra.getCharacter_limit_type().equals("max") || prapatra.getCharacter_limit_type().equals("fix"))) {
                InputFilter[] array = new InputFilter[]{new InputFilter.LengthFilter(prapatra.getCharacter_limit())};
                paragraphViewHolder.answerInput.setFilters(array);
            } else {
                InputFilter[] array = new InputFilter[]{};
                paragraphViewHolder.answerInput.setFilters(array);
            }
            paragraphViewHolder.limitText.setText(prapatra.getCharacter_limit() > 0 ? getCharacterLimitMessage(prapatra, prapatra.getField_type(), prapatra.getCharacter_limit(), prapatra.getCharacter_limit_type()) : "");
            paragraphViewHolder.answerInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        ((NewFormRenderActivity) context).setScrolling(hasFocus);
                    }
                }
            });
        } else if (holder instanceof NumberInputViewHolder) {
            final NumberInputViewHolder numberInputViewHolder = (NumberInputViewHolder) holder;
            final Prapatra prapatra = prapatras.get(position);

            numberInputViewHolder.questionText.setTag(position);
            if (!TextUtils.isEmpty(prapatra.getQuestion())) {
                if (prapatra.getQuestion().length() > maxQuestionLength) {
                    setTruncatedQuestion(prapatras.get(position).getQuestion(), numberInputViewHolder.questionText);
                } else {
                    numberInputViewHolder.questionText.setText(prapatra.getQuestion());
                }
            } else {
                numberInputViewHolder.questionText.setText(prapatra.getQuestion());
            }

            numberInputViewHolder.questionImage.setTag(position);
            numberInputViewHolder.inputLayout.setTag(position);
            if (!TextUtils.isEmpty(prapatra.getQuestion_image())) {
                numberInputViewHolder.questionImage.setVisibility(View.VISIBLE);
                Picasso.with(context)
                        .load(prapatra.getQuestion_image())
                        .fit()
                        .centerCrop()
                        .error(R.drawable.ic_default_product_image)
                        .placeholder(R.drawable.ic_default_product_image)
                        .into(numberInputViewHolder.questionImage);
            } else {
                numberInputViewHolder.questionImage.setVisibility(View.GONE);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, 100, 0, 0);
                numberInputViewHolder.contentLayout.setLayoutParams(params);
            }

            numberInputViewHolder.answerInput.setTag(position);
            numberInputViewHolder.questionNumberText.setTag(position);
            setQuestionNumberLabel(context, numberInputViewHolder.questionNumberText, prapatras);
            numberInputViewHolder.answerBinder.updatePosition(position, prapatras, context);
            if (prapatra.getCharacter_limit() > 0 && (prapatra.getCharacter_limit_type().equals("max") || prapatra.getCharacter_limit_type().equals("fix"))) {
                InputFilter[] array = new InputFilter[]{new InputFilter.LengthFilter(prapatra.getCharacter_limit())};
                numberInputViewHolder.answerInput.setFilters(array);
            } else {
                InputFilter[] array = new InputFilter[]{};
                numberInputViewHolder.answerInput.setFilters(array);
            }
            // Unlike text and paragraph, the number hint is built even without a positive limit,
            // because the "range" form reads number_range instead of the limit. A "free" or null
            // type yields an empty hint.
            numberInputViewHolder.limitText.setText(getCharacterLimitMessage(prapatra, prapatra.getField_type(), prapatra.getCharacter_limit(), prapatra.getCharacter_limit_type()));
            numberInputViewHolder.answerInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        ((NewFormRenderActivity) context).setScrolling(hasFocus);
                    }
                }
            });
        } else if (holder instanceof NumberRangeViewHolder) {
            final NumberRangeViewHolder numberRangeViewHolder = (NumberRangeViewHolder) holder;
            final Prapatra prapatra = prapatras.get(position);

            numberRangeViewHolder.questionText.setTag(position);
            if (!TextUtils.isEmpty(prapatra.getQuestion())) {
                if (prapatra.getQuestion().length() > maxQuestionLength) {
                    setTruncatedQuestion(prapatras.get(position).getQuestion(), numberRangeViewHolder.questionText);
                } else {
                    numberRangeViewHolder.questionText.setText(prapatra.getQuestion());
                }
            } else {
                numberRangeViewHolder.questionText.setText(prapatra.getQuestion());
            }

            // Both range inputs are tagged before their watchers are added and before their text
            // is set. The watchers read the tag on every change to find the list item.
            numberRangeViewHolder.toInput.setTag(position);
            numberRangeViewHolder.fromInput.setTag(position);
            numberRangeViewHolder.questionImage.setTag(position);
            addRangeTextWatchers(numberRangeViewHolder.toInput, numberRangeViewHolder.fromInput);
            if (!TextUtils.isEmpty(prapatra.getQuestion_image())) {
                numberRangeViewHolder.questionImage.setVisibility(View.VISIBLE);
                Picasso.with(context)
                        .load(prapatra.getQuestion_image())
                        .fit()
                        .centerCrop()
                        .error(R.drawable.ic_default_product_image)
                        .placeholder(R.drawable.ic_default_product_image)
                        .into(numberRangeViewHolder.questionImage);
            } else {
                numberRangeViewHolder.questionImage.setVisibility(View.GONE);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, 100, 0, 0);
                numberRangeViewHolder.contentLayout.setLayoutParams(params);
            }

            numberRangeViewHolder.toInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        ((NewFormRenderActivity) context).setScrolling(hasFocus);
                    }
                }
            });
            numberRangeViewHolder.fromInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        ((NewFormRenderActivity) context).setScrolling(hasFocus);
                    }
                }
            });
            numberRangeViewHolder.questionNumberText.setTag(position);
            setQuestionNumberLabel(context, numberRangeViewHolder.questionNumberText, prapatras);

            // Setting the text fires the watchers. updateNumberRange sees the same stored value
            // and returns early, so a rebind does not mark the form changed.
            String toText = prapatra.getNumberRangeToText();
            String fromText = prapatra.getNumberRangeFromText();
            if (!TextUtils.isEmpty(fromText)) {
                numberRangeViewHolder.fromInput.setText(fromText);
            } else {
                numberRangeViewHolder.fromInput.setText("");
            }

            if (!TextUtils.isEmpty(toText)) {
                numberRangeViewHolder.toInput.setText(toText);
            } else {
                numberRangeViewHolder.toInput.setText("");
            }
        } else if (holder instanceof SingleChoiceViewHolder) {
            final SingleChoiceViewHolder singleChoiceViewHolder = (SingleChoiceViewHolder) holder;
            final Prapatra prapatra = prapatras.get(position);

            singleChoiceViewHolder.questionText.setTag(position);
            if (!TextUtils.isEmpty(prapatra.getQuestion())) {
                if (prapatra.getQuestion().length() > maxQuestionLength) {
                    setTruncatedQuestion(prapatras.get(position).getQuestion(), singleChoiceViewHolder.questionText);
                } else {
                    singleChoiceViewHolder.questionText.setText(prapatra.getQuestion());
                }
            } else {
                singleChoiceViewHolder.questionText.setText(prapatra.getQuestion());
            }

            singleChoiceViewHolder.questionImage.setTag(position);
            if (!TextUtils.isEmpty(prapatra.getQuestion_image())) {
                singleChoiceViewHolder.questionImage.setVisibility(View.VISIBLE);
                Picasso.with(context)
                        .load(prapatra.getQuestion_image())
                        .fit()
                        .centerCrop()
                        .error(R.drawable.ic_default_product_image)
                        .placeholder(R.drawable.ic_default_product_image)
                        .into(singleChoiceViewHolder.questionImage);
            } else {
                singleChoiceViewHolder.questionImage.setVisibility(View.GONE);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, 100, 0, 0);
                singleChoiceViewHolder.contentLayout.setLayoutParams(params);
            }

            singleChoiceViewHolder.questionNumberText.setTag(position);
            setQuestionNumberLabel(context, singleChoiceViewHolder.questionNumberText, prapatras);

            singleChoiceViewHolder.optionsButton.setTag(position);
            singleChoiceViewHolder.optionsButton.setVisibility(View.VISIBLE);


            // Selected option labels come from the activity's getDefaultOptionTexts and are joined
            // with " ,", so "Red" and "Blue" give "Red ,Blue". With no options, or no selections,
            // the line is hidden.
            if (prapatra.getOptions().size() > 0) {
                ArrayList<String> selectedOptions = ((NewFormRenderActivity) context).getDefaultOptionTexts(prapatra);
                if (selectedOptions.size() > 0) {
                    String modelString = TextUtils.join(" ,", selectedOptions);
                    if (!TextUtils.isEmpty(modelString)) {
                        singleChoiceViewHolder.selectedOptionsText.setVisibility(View.VISIBLE);
                        singleChoiceViewHolder.selectedOptionsText.setText("" + modelString);
                    }
                } else {
                    singleChoiceViewHolder.selectedOptionsText.setVisibility(View.GONE);
                }
            } else {
                singleChoiceViewHolder.selectedOptionsText.setVisibility(View.GONE);
            }
        } else if (holder instanceof MultiChoiceViewHolder) {
            final MultiChoiceViewHolder multiChoiceViewHolder = (MultiChoiceViewHolder) holder;
            final Prapatra prapatra = prapatras.get(position);

            multiChoiceViewHolder.questionText.setTag(position);
            if (!TextUtils.isEmpty(prapatra.getQuestion())) {
                if (prapatra.getQuestion().length() > maxQuestionLength) {
                    setTruncatedQuestion(prapatras.get(position).getQuestion(), multiChoiceViewHolder.questionText);
                } else {
                    multiChoiceViewHolder.questionText.setText(prapatra.getQuestion());
                }
            } else {
                multiChoiceViewHolder.questionText.setText(prapatra.getQuestion());
            }

            multiChoiceViewHolder.questionImage.setTag(position);
            if (!TextUtils.isEmpty(prapatra.getQuestion_image())) {
                multiChoiceViewHolder.questionImage.setVisibility(View.VISIBLE);
                Picasso.with(context)
                        .load(prapatra.getQuestion_image())
                        .fit()
                        .centerCrop()
                        .error(R.drawable.ic_default_product_image)
                        .placeholder(R.drawable.ic_default_product_image)
                        .into(multiChoiceViewHolder.questionImage);
            } else {
                multiChoiceViewHolder.questionImage.setVisibility(View.GONE);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, 100, 0, 0);
                multiChoiceViewHolder.contentLayout.setLayoutParams(params);
            }

            multiChoiceViewHolder.questionNumberText.setTag(position);
            setQuestionNumberLabel(context, multiChoiceViewHolder.questionNumberText, prapatras);

            multiChoiceViewHolder.optionsButton.setTag(position);
            multiChoiceViewHolder.optionsButton.setVisibility(View.VISIBLE);


            // Shows the number of selections followed by the selected-options string, e.g. "2 "
            // plus that string, above the joined labels.
            if (prapatra.getOptions().size() > 0) {
                ArrayList<String> selectedOptions = ((NewFormRenderActivity) context).getDefaultOptionTexts(prapatra);
                if (selectedOptions.size() > 0) {
                    multiChoiceViewHolder.selectedCountText.setVisibility(View.VISIBLE);
                    multiChoiceViewHolder.selectedCountText.setText("" + selectedOptions.size() + " " + context.getResources().getString(R.string.option_slected));
                    String modelString = TextUtils.join(" ,", selectedOptions);
                    if (!TextUtils.isEmpty(modelString)) {
                        multiChoiceViewHolder.selectedOptionsText.setVisibility(View.VISIBLE);
                        multiChoiceViewHolder.selectedOptionsText.setText("" + modelString);
                    }
                } else {
                    multiChoiceViewHolder.selectedOptionsText.setVisibility(View.GONE);
                    multiChoiceViewHolder.selectedCountText.setVisibility(View.GONE);
                }
            } else {
                multiChoiceViewHolder.selectedOptionsText.setVisibility(View.GONE);
            }
        } else if (holder instanceof RatingViewHolder) {
            final RatingViewHolder ratingViewHolder = (RatingViewHolder) holder;
            final Prapatra prapatra = prapatras.get(position);

            ratingViewHolder.questionText.setTag(position);
            if (!TextUtils.isEmpty(prapatra.getQuestion())) {
                if (prapatra.getQuestion().length() > maxQuestionLength) {
                    setTruncatedQuestion(prapatras.get(position).getQuestion(), ratingViewHolder.questionText);
                } else {
                    ratingViewHolder.questionText.setText(prapatra.getQuestion());
                }
            } else {
                ratingViewHolder.questionText.setText(prapatra.getQuestion());
            }

            ratingViewHolder.questionImage.setTag(position);
            if (!TextUtils.isEmpty(prapatra.getQuestion_image())) {
                ratingViewHolder.questionImage.setVisibility(View.VISIBLE);
                Picasso.with(context)
                        .load(prapatra.getQuestion_image())
                        .fit()
                        .centerCrop()
                        .error(R.drawable.ic_default_product_image)
                        .placeholder(R.drawable.ic_default_product_image)
                        .into(ratingViewHolder.questionImage);
            } else {
                ratingViewHolder.questionImage.setVisibility(View.GONE);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, 100, 0, 0);
                ratingViewHolder.contentLayout.setLayoutParams(params);
            }

            ratingViewHolder.ratingBar.setTag(position);
            ratingViewHolder.questionNumberText.setTag(position);
            setQuestionNumberLabel(context, ratingViewHolder.questionNumberText, prapatras);
            // setNumStars ignores zero, so zero or negative steps keep the bar's current stars.
            if (prapatra.getRating_max_step() > 0) {
                ratingViewHolder.ratingBar.setNumStars(prapatra.getRating_max_step());
            } else {
                ratingViewHolder.ratingBar.setNumStars(0);
            }


            // A stored rating answer is a float string such as "3.0", as written by
            // ratingChangeListener. Float.parseFloat throws NumberFormatException for any other
            // text. A null or empty answer shows zero stars.
            if (prapatra.getAnswer() != null && !prapatra.getAnswer().equals("")) {
                ratingViewHolder.ratingBar.setRating(Float.parseFloat(prapatra.getAnswer()));
            } else {
                ratingViewHolder.ratingBar.setRating(0);
            }

        } else if (holder instanceof ImageUploadViewHolder) {
            final ImageUploadViewHolder imageUploadViewHolder = (ImageUploadViewHolder) holder;
            final Prapatra prapatra = prapatras.get(position);

            imageUploadViewHolder.questionText.setTag(position);
            if (!TextUtils.isEmpty(prapatra.getQuestion())) {
                if (prapatra.getQuestion().length() > maxQuestionLength) {
                    setTruncatedQuestion(prapatras.get(position).getQuestion(), imageUploadViewHolder.questionText);
                } else {
                    imageUploadViewHolder.questionText.setText(prapatra.getQuestion());
                }
            } else {
                imageUploadViewHolder.questionText.setText(prapatra.getQuestion());
            }

            imageUploadViewHolder.questionImage.setTag(position);
            if (!TextUtils.isEmpty(prapatra.getQuestion_image())) {
                imageUploadViewHolder.questionImage.setVisibility(View.VISIBLE);
                Picasso.with(context)
                        .load(prapatra.getQuestion_image())
                        .fit()
                        .centerCrop()
                        .error(R.drawable.ic_default_product_image)
                        .placeholder(R.drawable.ic_default_product_image)
                        .into(imageUploadViewHolder.questionImage);
            } else {
                imageUploadViewHolder.questionImage.setVisibility(View.GONE);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, 100, 0, 0);
                imageUploadViewHolder.contentLayout.setLayoutParams(params);
            }

            imageUploadViewHolder.questionNumberText.setTag(position);
            setQuestionNumberLabel(context, imageUploadViewHolder.questionNumberText, prapatras);

            // A stored image replaces the upload prompt with a preview. The preview is compressed
            // again on every bind to at most 800 px wide, and on IOException the original file is
            // shown instead. The list keeps the original file, which is what collectAnswers sends.
            if (prapatra.getUpload_image() != null) {
                imageUploadViewHolder.uploadLayout.setVisibility(View.GONE);
                imageUploadViewHolder.previewLayout.setVisibility(View.VISIBLE);
                File compressedFileObj;
                try {
                    compressedFileObj = new Compressor(context)
                            .setMaxWidth(800)
                            .compressToFile(prapatra.getUpload_image());
                } catch (IOException e) {
                    compressedFileObj = prapatra.getUpload_image();
                }
                imageUploadViewHolder.previewImage.setImageURI(Uri.fromFile(compressedFileObj));
            } else {
                imageUploadViewHolder.uploadLayout.setVisibility(View.VISIBLE);
                imageUploadViewHolder.previewLayout.setVisibility(View.GONE);
            }
            // Opens the activity's image picker for this position only when checkPermissions
            // returns true.
            imageUploadViewHolder.uploadButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (((NewFormRenderActivity) context).checkPermissions()) {
                        ((NewFormRenderActivity) context).showImagePickerDialog(position);
                    }
                }
            });

            // Removal clears the image in the list, swaps the layouts back without a rebind and
            // marks the form changed. The position used is the one captured at bind time.
            imageUploadViewHolder.removeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Prapatra temp = prapatras.get(position);
                    temp.setUpload_image(null);
                    prapatras.set(position, temp);
                    imageUploadViewHolder.uploadLayout.setVisibility(View.VISIBLE);
                    imageUploadViewHolder.previewLayout.setVisibility(View.GONE);
                    ((NewFormRenderActivity) context).setHasChanges(true);
                }
            });
        } else if (holder instanceof FileUploadViewHolder) {
            final FileUploadViewHolder fileUploadViewHolder = (FileUploadViewHolder) holder;
            final Prapatra prapatra = prapatras.get(position);

            fileUploadViewHolder.questionText.setTag(position);
            if (!TextUtils.isEmpty(prapatra.getQuestion())) {
                if (prapatra.getQuestion().length() > maxQuestionLength) {
                    setTruncatedQuestion(prapatras.get(position).getQuestion(), fileUploadViewHolder.questionText);
                } else {
                    fileUploadViewHolder.questionText.setText(prapatra.getQuestion());
                }
            } else {
                fileUploadViewHolder.questionText.setText(prapatra.getQuestion());
            }

            fileUploadViewHolder.questionImage.setTag(position);
            if (!TextUtils.isEmpty(prapatra.getQuestion_image())) {
                fileUploadViewHolder.questionImage.setVisibility(View.VISIBLE);
                Picasso.with(context)
                        .load(prapatra.getQuestion_image())
                        .fit()
                        .centerCrop()
                        .error(R.drawable.ic_default_product_image)
                        .placeholder(R.drawable.ic_default_product_image)
                        .into(fileUploadViewHolder.questionImage);
            } else {
                fileUploadViewHolder.questionImage.setVisibility(View.GONE);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, 100, 0, 0);
                fileUploadViewHolder.contentLayout.setLayoutParams(params);
            }

            fileUploadViewHolder.questionNumberText.setTag(position);
            setQuestionNumberLabel(context, fileUploadViewHolder.questionNumberText, prapatras);

            // A stored path shows only its file name; the file itself is not opened here.
            if (prapatra.getUpload_File() != null) {
                String path = prapatra.getUpload_File();
                File file = new File(path);
                fileUploadViewHolder.uploadLayout.setVisibility(View.GONE);
                fileUploadViewHolder.fileLayout.setVisibility(View.VISIBLE);
                String fileName = file.getName();
                fileUploadViewHolder.fileNameText.setText(fileName);
            } else {
                fileUploadViewHolder.uploadLayout.setVisibility(View.VISIBLE);
                fileUploadViewHolder.fileLayout.setVisibility(View.GONE);
            }

            // The attachment listener gets the tapped view and position first, and then the file
            // picker starts with request code 44. The pattern ".*$" matches every name, and hidden
            // files are not listed.
            fileUploadViewHolder.uploadButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    attachmentListener.onAttachmentClick(v, position);
                    new MaterialFilePicker()
                            .withActivity((Activity) context)
                            .withRequestCode(44)
                            .withFilter(Pattern.compile(".*$"))
                            .withFilterDirectories(true)
                            .withHiddenFiles(false)
                            .start();
                }
            });

            // Works like image removal: it clears the path, restores the upload prompt and marks
            // the form changed.
            fileUploadViewHolder.removeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Prapatra temp = prapatras.get(position);
                    temp.setUpload_File(null);
                    prapatras.set(position, temp);
                    fileUploadViewHolder.uploadLayout.setVisibility(View.VISIBLE);
                    fileUploadViewHolder.fileLayout.setVisibility(View.GONE);
                    ((NewFormRenderActivity) context).setHasChanges(true);
                }
            });
        } else if (holder instanceof DateViewHolder) {
            DateViewHolder dateViewHolder = (DateViewHolder) holder;
            final Prapatra prapatra = prapatras.get(position);

            dateViewHolder.questionText.setTag(position);

            if (!TextUtils.isEmpty(prapatra.getQuestion())) {
                if (prapatra.getQuestion().length() > maxQuestionLength) {
                    setTruncatedQuestion(prapatras.get(position).getQuestion(), dateViewHolder.questionText);
                } else {
                    dateViewHolder.questionText.setText(prapatra.getQuestion());
                }
            } else {
                dateViewHolder.questionText.setText(prapatra.getQuestion());
            }

            dateViewHolder.pickerButton.setTag(position);

            dateViewHolder.questionImage.setTag(position);
            if (!TextUtils.isEmpty(prapatra.getQuestion_image())) {
                dateViewHolder.questionImage.setVisibility(View.VISIBLE);
                Picasso.with(context)
                        .load(prapatra.getQuestion_image())
                        .fit()
                        .centerCrop()
                        .error(R.drawable.ic_default_product_image)
                        .placeholder(R.drawable.ic_default_product_image)
                        .into(dateViewHolder.questionImage);
            } else {
                dateViewHolder.questionImage.setVisibility(View.GONE);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, 100, 0, 0);
                dateViewHolder.contentLayout.setLayoutParams(params);
            }

            dateViewHolder.questionNumberText.setTag(position);
            setQuestionNumberLabel(context, dateViewHolder.questionNumberText, prapatras);

            // Date and time answers are shown as stored text, with null shown as blank.
            if (prapatra.getAnswer() == null) {
                dateViewHolder.answerText.setText("");
            } else {
                dateViewHolder.answerText.setText("" + prapatra.getAnswer());
            }
        } else if (holder instanceof TimeViewHolder) {
            TimeViewHolder timeViewHolder = (TimeViewHolder) holder;
            final Prapatra prapatra = prapatras.get(position);

            timeViewHolder.questionText.setTag(position);
            if (!TextUtils.isEmpty(prapatra.getQuestion())) {
                if (prapatra.getQuestion().length() > maxQuestionLength) {
                    setTruncatedQuestion(prapatras.get(position).getQuestion(), timeViewHolder.questionText);
                } else {
                    timeViewHolder.questionText.setText(prapatra.getQuestion());
                }
            } else {
                timeViewHolder.questionText.setText(prapatra.getQuestion());
            }

            timeViewHolder.pickerButton.setTag(position);

            timeViewHolder.questionImage.setTag(position);
            if (!TextUtils.isEmpty(prapatra.getQuestion_image())) {
                timeViewHolder.questionImage.setVisibility(View.VISIBLE);
                Picasso.with(context)
                        .load(prapatra.getQuestion_image())
                        .fit()
                        .centerCrop()
                        .error(R.drawable.ic_default_product_image)
                        .placeholder(R.drawable.ic_default_product_image)
                        .into(timeViewHolder.questionImage);
            } else {
                timeViewHolder.questionImage.setVisibility(View.GONE);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, 100, 0, 0);
                timeViewHolder.contentLayout.setLayoutParams(params);
            }

            timeViewHolder.questionNumberText.setTag(position);
            setQuestionNumberLabel(context, timeViewHolder.questionNumberText, prapatras);

            if (prapatra.getAnswer() == null) {
                timeViewHolder.answerText.setText("");
            } else {
                timeViewHolder.answerText.setText("" + prapatra.getAnswer());
            }
        } else if (holder instanceof LocationViewHolder) {
            final LocationViewHolder locationViewHolder = (LocationViewHolder) holder;
            final Prapatra prapatra = prapatras.get(position);

            locationViewHolder.questionText.setTag(position);

            if (!TextUtils.isEmpty(prapatra.getQuestion())) {
                if (prapatra.getQuestion().length() > maxQuestionLength) {
                    setTruncatedQuestion(prapatras.get(position).getQuestion(), locationViewHolder.questionText);
                } else {
                    locationViewHolder.questionText.setText(prapatra.getQuestion());
                }
            } else {
                locationViewHolder.questionText.setText(prapatra.getQuestion());
            }

            locationViewHolder.questionImage.setTag(position);
            if (!TextUtils.isEmpty(prapatra.getQuestion_image())) {
                locationViewHolder.questionImage.setVisibility(View.VISIBLE);
                Picasso.with(context)
                        .load(prapatra.getQuestion_image())
                        .fit()
                        .centerCrop()
                        .error(R.drawable.ic_default_product_image)
                        .placeholder(R.drawable.ic_default_product_image)
                        .into(locationViewHolder.questionImage);
            } else {
                locationViewHolder.questionImage.setVisibility(View.GONE);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, 100, 0, 0);
                locationViewHolder.contentLayout.setLayoutParams(params);
            }

            locationViewHolder.questionNumberText.setTag(position);
            setQuestionNumberLabel(context, locationViewHolder.questionNumberText, prapatras);

            // Location work runs only when the activity reports permissions; otherwise the text is
            // blanked. If location services are off, LocationHelper is asked to prompt for them
            // with this position, and the steps below still run.
            if (((NewFormRenderActivity) context).checkPermissions()) {
                if (!LocationHelper.isLocationEnabled()) {
                    LocationHelper.requestLocationEnable((Activity) context, position);
                }
                // A stored address is shown instead of fetching a fix. Otherwise every bind asks
                // LocationHelper for a location.
                if (prapatra.getAddress() == null) {
                    LocationHelper locator = new LocationHelper(context);
                    locator.requestLocation(new LocationHelper.LocationCallback() {
                        // The callback hides the progress view and shows "latitude,longitude",
                        // e.g. "12.5,77.25", storing it as the answer. On a null fix it falls back
                        // to LocationHelper's last location. With neither, the answer becomes "-",
                        // the text is blanked and a toast is shown. Each coordinate that is used
                        // is also queued as a background LocationJob along with the question id
                        // and position.
                        @Override
                        public void onLocationResult(Location location) {
                            locationViewHolder.progressView.setVisibility(View.GONE);
                            locationViewHolder.locationText.setVisibility(View.VISIBLE);
                            String valueString;
                            if (location != null) {
                                valueString = location.getLatitude() + "," + location.getLongitude();
                                locationViewHolder.locationText.setText(valueString);
                                jobManager.addJobInBackground(new LocationJob(location.getLatitude(), location.getLongitude(), prapatra.getId(), position));
                            } else {
                                if (LocationHelper.getLastLocation() == null) {
                                    valueString = "-";
                                    locationViewHolder.locationText.setText("");
                                    Toast.makeText(context, "Unable to fetch location", Toast.LENGTH_SHORT).show();
                                } else {
                                    Location lastLocation = LocationHelper.getLastLocation();
                                    valueString = lastLocation.getLatitude() + "," + lastLocation.getLongitude();
                                    locationViewHolder.locationText.setText(valueString);
                                    jobManager.addJobInBackground(new LocationJob(lastLocation.getLatitude(), lastLocation.getLongitude(), prapatra.getId(), position));
                                }
                            }
                            prapatra.setAnswer(valueString);
                            prapatras.set(position, prapatra);
                        }
                    }, (Activity) context);
                } else {
                    locationViewHolder.locationText.setText(prapatra.getAddress());
                }
            } else {
                locationViewHolder.locationText.setText("");
            }
        } else if (holder instanceof StatementViewHolder) {
            // Statements have no answer or number label; only the question text and image are set.
            final Prapatra prapatra = prapatras.get(position);
            StatementViewHolder statementViewHolder = (StatementViewHolder) holder;
            statementViewHolder.questionText.setTag(position);
            if (!TextUtils.isEmpty(prapatra.getQuestion())) {
                if (prapatra.getQuestion().length() > maxQuestionLength) {
                    setTruncatedQuestion(prapatras.get(position).getQuestion(), statementViewHolder.questionText);
                } else {
                    statementViewHolder.questionText.setText(prapatra.getQuestion());
                }
            } else {
                statementViewHolder.questionText.setText(prapatra.getQuestion());
            }

            statementViewHolder.questionImage.setTag(position);
            if (!TextUtils.isEmpty(prapatra.getQuestion_image())) {
                statementViewHolder.questionImage.setVisibility(View.VISIBLE);
                Picasso.with(context)
                        .load(prapatra.getQuestion_image())
                        .fit()
                        .centerCrop()
                        .error(R.drawable.ic_default_product_image)
                        .placeholder(R.drawable.ic_default_product_image)
                        .into(statementViewHolder.questionImage);
            } else {
                statementViewHolder.questionImage.setVisibility(View.GONE);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, 100, 0, 0);
                statementViewHolder.contentLayout.setLayoutParams(params);
            }
        }
    }

    /**
     * Adds watchers that pass every change in the upper and lower inputs to updateNumberRange. The
     * watchers read the tag when text changes, not when they are added, so they follow the holder
     * as it is rebound. An input without a tag would throw NullPointerException when the tag is
     * unboxed.
     */
    public void addRangeTextWatchers(final ApplicationTextInputEditText to, final ApplicationTextInputEditText from) {
        if (to.getTag() != null) {
            toTextPosition = (int) to.getTag();
        }
        if (from.getTag() != null) {
            fromTextPosition = (int) from.getTag();
        }
        to.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (charSequence.toString().length() > 0) {
                    updateNumberRange("toText", (int) to.getTag(), charSequence.toString());
                } else {
                    updateNumberRange("toText", (int) to.getTag(), "");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        from.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (charSequence.toString().length() > 0) {
                    updateNumberRange("fromText", (int) from.getTag(), charSequence.toString());
                } else {
                    updateNumberRange("fromText", (int) from.getTag(), "");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * index is the position in the list passed to the refresh call, kept as the tag for scrolling. The
     * label adds 1 when no welcome page is first. The chip is 60×60 px with 5 px margins.
     */
    public void addQuestionNumberChip(FlexboxLayout parent, int id, int index) {
        int position = index;
        if (!prapatras.get(0).getField_type().equals("welcome")) {
            position = index + 1;
        }
        final int finalPosition = position;
        final ApplicationTextView chip = new ApplicationTextView(context);
        chip.setId(id);
        chip.setTag(index);
        chip.setText(finalPosition + "");
        FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(60, 60);
        layoutParams.setMargins(5, 5, 5, 5);
        chip.setType(2);
        chip.setGravity(Gravity.CENTER);
        chip.setBackground(context.getResources().getDrawable(R.drawable.error_number_background_selector));
        // setTextSize takes sp, so the pixel dimension is converted first.
        chip.setTextSize(DisplayUtils.pixelsToSp(context.getResources().getDimension(R.dimen.app_text_size_medium), context));
        chip.setLayoutParams(layoutParams);
        parent.addView(chip);

        chip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is read from the tag at click time and passed to scrollToQuestion.
                int position = (int) chip.getTag();
                ((NewFormRenderActivity) context).scrollToQuestion(position);
            }
        });
    }

    /**
     * Clears the old chips and resets hasMinMaxQuestions. It then adds a chip for each entry
     * flagged by is_minmax_check, with the entry's id as the view id and its list index as the
     * tag. An empty list leaves no chips and the flag false.
     */
    public void refreshMinMaxChips(final FlexboxLayout minMaxView, ArrayList<Prapatra> minMaxList) {
        minMaxView.removeAllViews();
        hasMinMaxQuestions = false;
        for (int x = 0; x < minMaxList.size(); x++) {
            if (minMaxList.get(x).is_minmax_check()) {
                hasMinMaxQuestions = true;
                addQuestionNumberChip(minMaxView, minMaxList.get(x).getId(), x);
            }
        }
    }

    /**
     * The combined answer always contains " - ", so it is never empty. With no default, any edit
     * marks the form changed; a value equal to the stored one (the bind putting it back into the
     * input) is no edit.
     */
    public void updateNumberRange(String fieldName, int pos, String value) {
        // Checking against the stored side first stops a rebind, which puts the stored value back
        // into the input, from marking the form changed. An unknown fieldName changes nothing but
        // still reaches the change check.
        Prapatra prapatra = prapatras.get(pos);
        String storedValue = fieldName.equals("toText") ? prapatra.getNumberRangeToText() : prapatra.getNumberRangeFromText();
        if (value.equals(storedValue == null ? "" : storedValue)) {
            return;
        }
        if (fieldName.equals("toText")) {
            prapatra.setNumberRangeToText(value);
        } else if (fieldName.equals("fromText")) {
            prapatra.setNumberRangeFromText(value);
        }
        // From "1" and to "10" give "1 - 10". That equals a default of "1 - 10", so the flag is
        // left alone.
        String newAnswer = prapatra.getNumberRangeFromText() + " - " + prapatra.getNumberRangeToText();
        if (!TextUtils.isEmpty(prapatra.getDefault_value())) {
            if (!prapatra.getDefault_value().equals(newAnswer)) {
                ((NewFormRenderActivity) context).setHasChanges(true);
            }
        } else {
            if (!TextUtils.isEmpty(newAnswer)) {
                ((NewFormRenderActivity) context).setHasChanges(true);
            }
        }
        prapatras.set(pos, prapatra);
    }

    /**
     * Works like refreshMinMaxChips, but uses is_mandatory_check and sets hasMandatoryQuestions.
     */
    public void refreshMandatoryChips(final FlexboxLayout submitView, ArrayList<Prapatra> mandatoryList) {
        submitView.removeAllViews();
        hasMandatoryQuestions = false;
        for (int x = 0; x < mandatoryList.size(); x++) {
            if (mandatoryList.get(x).is_mandatory_check()) {
                hasMandatoryQuestions = true;
                addQuestionNumberChip(submitView, mandatoryList.get(x).getId(), x);
            }
        }
    }

    /**
     * Attached in onViewAttachedToWindow; it reads the position from the bar's tag set in
     * onBindViewHolder. The step is forced to whole stars on each change. A positive rating is
     * stored as float text, so 3 stars become "3.0"; zero becomes "", so a cleared bar stores an
     * empty answer.
     */
    RatingBar.OnRatingBarChangeListener ratingChangeListener = new RatingBar.OnRatingBarChangeListener() {
        @Override
        public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
            if (ratingBar.getTag() != null) {
                int position = (int) ratingBar.getTag();
                ratingBar.setStepSize(1);
                String value = ratingBar.getRating() > 0 ? String.valueOf(ratingBar.getRating()) : "";
                updateAnswer(position, value);
            }
        }
    };

    /**
     * Handles the keyboard's Next action by hiding the keyboard and returning true. That consumes
     * the action, so focus does not move to the next field. Other actions return false and keep
     * their default handling.
     */
    private TextView.OnEditorActionListener doneActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                if (inputMethodManager.isActive()) {
                    inputMethodManager.hideSoftInputFromWindow(textView.getWindowToken(), 0);
                }
                return true;
            }
            return false;
        }
    };

    /**
     * Attach time does work that bind does not. Number, paragraph and text holders get their
     * stored answer restored and the Next handler set, and rating bars get the shared change
     * listener. The submit page is re-evaluated on every attach, so its chips reflect answers
     * entered since it was last shown.
     */
    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (holder instanceof SubmitViewHolder) {
            final SubmitViewHolder submitViewHolder = (SubmitViewHolder) holder;
            ((NewFormRenderActivity) context).runOnUiThread(new Runnable() {
                public void run() {
                    // The activity returns the lists the chips are built from. Both refresh calls
                    // must run before the flags are read below.
                    ArrayList<Prapatra> mandatoryList = ((NewFormRenderActivity) context).validateRequiredFields(prapatras);
                    refreshMandatoryChips(submitViewHolder.mandatoryChips, mandatoryList);

                    ArrayList<Prapatra> minMaxList = ((NewFormRenderActivity) context).checkCharacterLimits(prapatras);
                    refreshMinMaxChips(submitViewHolder.minMaxChips, minMaxList);

                    // Any flagged question hides the submit block and shows the error block, with
                    // one label for each kind of problem present.
                    if (hasMinMaxQuestions || hasMandatoryQuestions) {
                        submitViewHolder.errorLayout.setVisibility(View.VISIBLE);
                        submitViewHolder.submitLayout.setVisibility(View.GONE);
                        if (hasMinMaxQuestions) {
                            submitViewHolder.minMaxLabel.setVisibility(View.VISIBLE);
                        } else {
                            submitViewHolder.minMaxLabel.setVisibility(View.GONE);
                        }
                        if (hasMandatoryQuestions) {
                            submitViewHolder.mandatoryLabel.setVisibility(View.VISIBLE);
                        } else {
                            submitViewHolder.mandatoryLabel.setVisibility(View.GONE);
                        }
                    } else {
                        // With no problems, the submit block shows and the button is enabled
                        // again, undoing the disable from an earlier tap.
                        submitViewHolder.errorLayout.setVisibility(View.GONE);
                        submitViewHolder.submitLayout.setVisibility(View.VISIBLE);
                        submitViewHolder.submitButton.setEnabled(true);
                        submitViewHolder.submitButton.setClickable(true);
                        submitViewHolder.submitButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Answers are collected and passed on first. Then the button is
                                // disabled, so it cannot fire again until the page is attached
                                // anew.
                                collectAnswers(prapatras);
                                submitViewHolder.submitButton.setEnabled(false);
                                submitViewHolder.submitButton.setClickable(false);
                            }
                        });
                    }
                }
            });
        }else if(holder instanceof NumberInputViewHolder){
            NumberInputViewHolder numberInputViewHolder=(NumberInputViewHolder) holder;
            // Puts the stored answer back into the input each time this page attaches.
            bindTextAnswer(prapatras,numberInputViewHolder.answerInput);
            numberInputViewHolder.answerInput.setOnEditorActionListener(doneActionListener);
        }else if(holder instanceof ParagraphViewHolder){
            ParagraphViewHolder paragraphViewHolder=(ParagraphViewHolder)holder;
            bindTextAnswer(prapatras,paragraphViewHolder.answerInput);
            paragraphViewHolder.answerInput.setOnEditorActionListener(doneActionListener);
        }else if(holder instanceof TextInputViewHolder){
            TextInputViewHolder textInputViewHolder=(TextInputViewHolder)holder;
            bindTextAnswer(prapatras,textInputViewHolder.answerInput);
            textInputViewHolder.answerInput.setOnEditorActionListener(doneActionListener);
        }else if(holder instanceof RatingViewHolder){
                ((RatingViewHolder) holder).ratingBar.setOnRatingBarChangeListener(ratingChangeListener);
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Stops any running animation on the item view as it leaves the window.
        holder.itemView.clearAnimation();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return (prapatras != null) ? prapatras.size() : 0;
    }

    /**
     * Holder for the end-message page; it keeps only the root view.
     */
    public class EndMessageViewHolder extends RecyclerView.ViewHolder {
        public EndMessageViewHolder(View itemView) {
            super(itemView);
        }
    }
}
