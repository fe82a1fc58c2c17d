/*
 * Dialog content view holding a title, a message or item list, an icon, a progress bar, a checkbox
 * and up to three buttons, with setters that fill, show and hide them. Its parts are cached in the
 * public fields when inflation finishes, so the static inflate factory or another inflation must
 * run before any setter. The three buttons are shown and hidden together with their row: each
 * button visibility setter ends in updateButtonGroupVisibility, which removes the row once no
 * button is visible. Setters taking a resource id resolve it first, log a failed lookup and pass
 * null on to their CharSequence or Drawable overload.
 */
package com.here.components.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.annotation.VisibleForTesting;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.here.utils.Preconditions;
/**
 * Dialog content view whose parts are looked up by id in onFinishInflate. Apart from the
 * button-group and list handling, every method dereferences those views without null checks, so
 * the layout must contain them and they are only usable after inflation, for example through
 * inflate.
 */
public class HereAlertDialog extends HereAbstractDialog {

    /**
     * Log tag for the failed resource lookups below; it is the simple class name.
     */
    public static final String TAG = com.here.components.widget.HereAlertDialog.class.getSimpleName();
    public HereCheckedTextView checkbox;
    public ImageView iconView;

    /**
     * The list is the one part the layout may leave out: onFinishInflate and setItemsAdapter skip
     * all list work when it is null.
     */
    @Nullable
    public RecyclerView listView;

    public HereButton negativeButton;
    public TextView messageView;
    public HereButton neutralButton;
    public HereButton positiveButton;
    public ProgressBar progressBar;
    public HereButtonGroup buttonGroup;
    public TextView titleView;

    /**
     * Shows the button row when at least one of the three buttons is VISIBLE and sets it GONE
     * otherwise. For example, hiding the positive button while the negative one is visible keeps
     * the row, and hiding the last visible one removes it. A missing button counts as not visible,
     * and nothing happens when there is no button group.
     */
    public final void updateButtonGroupVisibility() {
        if (buttonGroup != null) {
            boolean negativeVisible = negativeButton != null && negativeButton.getVisibility() == VISIBLE;
            boolean positiveVisible = positiveButton != null && positiveButton.getVisibility() == VISIBLE;
            boolean neutralVisible = neutralButton != null && neutralButton.getVisibility() == VISIBLE;
            buttonGroup.setVisibility(negativeVisible || positiveVisible || neutralVisible ? VISIBLE : GONE);
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        titleView = findViewById(R.id.confirm_dialog_title);
        progressBar = findViewById(R.id.progressBar);
        messageView = findViewById(R.id.confirm_dialog_message);
        // The movement method is set once here, so every later setMessage call keeps it.
        messageView.setMovementMethod(HereLinkMovementMethod.getInstance());
        listView = findViewById(R.id.confirm_dialog_list);
        if (listView != null) {
            // A RecyclerView needs a layout manager before it can lay out items; setItemsAdapter
            // installs a fresh one again.
            listView.setLayoutManager(new LinearLayoutManager(getContext()));
        }
        iconView = findViewById(R.id.confirm_dialog_icon);
        negativeButton = findViewById(R.id.dialog_confirm_cancel);
        positiveButton = findViewById(R.id.dialog_confirm_ok);
        neutralButton = findViewById(R.id.dialog_confirm_neutral);
        buttonGroup = findViewById(R.id.buttonGroup);
        checkbox = findViewById(R.id.dialogCheckbox);
        // Default click handling flips the checked state, because a checked text view does not
        // toggle itself on click. setCheckboxListener replaces this listener.
        checkbox.setOnClickListener(v -> {
            boolean isChecked = !checkbox.isChecked();
            checkbox.setChecked(isChecked);
        });
    }

    /**
     * Called after each toggle with the checkbox view and its new checked state.
     */
    public interface CheckboxListener {
        void onCheckboxClicked(View view, boolean isChecked);
    }

    /**
     * Replaces the default toggle from onFinishInflate with one that toggles and then notifies.
     * With a null listener the box still toggles and only the notification is dropped.
     */
    public final void setCheckboxListener(@Nullable CheckboxListener listener) {
        checkbox.setOnClickListener(v -> {
            boolean isChecked = !checkbox.isChecked();
            checkbox.setChecked(isChecked);
            if (listener != null) {
                listener.onCheckboxClicked(checkbox, isChecked);
            }
        });
    }

    public HereAlertDialog(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HereAlertDialog(Context context, AttributeSet attrs, int defaultStyleAttr) {
        super(context, attrs, defaultStyleAttr);
    }

    /**
     * Creates a new instance of {@link com.here.components.widget.HereAlertDialog} from the
     * inflated "here_alert_dialog" layout.
     *
     * @return a non-null HereAlertDialog instance.
     */
    @SuppressLint("InflateParams")
    @NonNull
    public static com.here.components.widget.HereAlertDialog inflate(Context context) {
        // Inflating with a null parent gives a detached view, which is why the InflateParams lint
        // check is suppressed. The cast throws unless the layout root is a HereAlertDialog.
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        com.here.components.widget.HereAlertDialog dialog =
                (com.here.components.widget.HereAlertDialog) layoutInflater.inflate(R.layout.here_alert_dialog, null);
        Preconditions.checkNotNull(dialog);
        return dialog;
    }

    /**
     * Switches the dialog from message mode to list mode: it hides the message, shows the list and
     * gives the adapter the selection listener before attaching it. When the layout has no list,
     * nothing changes and the message stays visible.
     */
    public void setItemsAdapter(@NonNull HereAlertDialogListAdapter<?> adapter,
                                @Nullable HereAlertDialogListAdapter.OnItemSelectedListener listener) {
        if (listView != null) {
            messageView.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            adapter.setListener(listener);
            // A new layout manager is installed on each call, replacing the one from
            // onFinishInflate or from an earlier call.
            listView.setLayoutManager(new LinearLayoutManager(getContext()));
            listView.setAdapter(adapter);
        }
    }

    /**
     * Reports checked only while the checkbox is visible, so a hidden but checked box reads as
     * false. isCheckboxVisible ignores the checked state.
     */
    public final boolean isCheckboxChecked() {
        return checkbox.getVisibility() == VISIBLE && checkbox.isChecked();
    }

    public final boolean isCheckboxVisible() {
        return checkbox.getVisibility() == VISIBLE;
    }

    public final boolean isNegativeButtonVisible() {
        return negativeButton.getVisibility() == VISIBLE;
    }

    public final boolean isNeutralButtonVisible() {
        return neutralButton.getVisibility() == VISIBLE;
    }

    public final boolean isPositiveButtonVisible() {
        return positiveButton.getVisibility() == VISIBLE;
    }

    @VisibleForTesting
    public CharSequence getCheckboxText() {
        return checkbox.getText();
    }

    @VisibleForTesting
    public CharSequence getMessage() {
        return messageView.getText();
    }

    @VisibleForTesting
    public CharSequence getTitle() {
        return titleView.getText();
    }

    public final void setCheckboxChecked(boolean checked) {
        checkbox.setChecked(checked);
    }

    public final void setCheckboxText(CharSequence text) {
        checkbox.setText(text);
    }

    public final void setCheckboxVisible(boolean visibile) {
        checkbox.setVisibility(visibile ? VISIBLE : GONE);
    }

    /**
     * Takes a DialogInterface button constant. A known constant highlights exactly that button and
     * clears the other two; any other value clears the highlight on all three.
     */
    public final void setHighlightedButton(int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            positiveButton.setHighlighted(true);
            negativeButton.setHighlighted(false);
            neutralButton.setHighlighted(false);
        } else if (which == DialogInterface.BUTTON_NEGATIVE) {
            negativeButton.setHighlighted(true);
            positiveButton.setHighlighted(false);
            neutralButton.setHighlighted(false);
        } else if (which == DialogInterface.BUTTON_NEUTRAL) {
            neutralButton.setHighlighted(true);
            positiveButton.setHighlighted(false);
            negativeButton.setHighlighted(false);
        } else {
            positiveButton.setHighlighted(false);
            negativeButton.setHighlighted(false);
            neutralButton.setHighlighted(false);
        }
    }

    /**
     * Ids of zero or below skip the lookup. Both they and an id whose drawable is not found end in
     * setIcon(null), which hides the icon; a failed lookup is also logged.
     */
    public final void setIcon(@DrawableRes int resourceId) {
        Drawable icon = null;
        if (resourceId > 0) {
            try {
                icon = getContext().getDrawable(resourceId);
            } catch (Resources.NotFoundException e) {
                Log.e(TAG, "NotFoundException during setIcon", e);
            }
        }
        setIcon(icon);
    }

    /**
     * A null drawable only hides the view and leaves the previous image in it. A non-null drawable
     * is set and the view is shown.
     */
    public final void setIcon(@Nullable Drawable drawable) {
        if (drawable != null) {
            iconView.setImageDrawable(drawable);
            iconView.setVisibility(VISIBLE);
        } else {
            iconView.setVisibility(GONE);
        }
    }

    public final void setMessage(CharSequence message) {
        messageView.setText(message);
    }

    public final void setNegativeButtonListener(@Nullable OnClickListener listener) {
            negativeButton.setOnClickListener(listener);
    }

    /**
     * An unknown id is logged instead of throwing, and the button text becomes null.
     */
    public final void setNegativeButtonText(@StringRes int textResource) {
        CharSequence text = null;
        try {
            text = getResources().getText(textResource);
        } catch (Resources.NotFoundException e) {
            Log.e(TAG, "NotFoundException during setNegativeButtonText", e);
        }
        setNegativeButtonText(text);
    }

    public final void setNegativeButtonText(@Nullable CharSequence text) {
        negativeButton.setText(text);
    }

    /**
     * Recomputes the button row after the change, so the row disappears when the last visible
     * button is hidden.
     */
    public final void setNegativeButtonVisible(boolean visible) {
        negativeButton.setVisibility(visible ? VISIBLE : GONE);
        updateButtonGroupVisibility();
    }

    public final void setNeutralButtonListener(@Nullable OnClickListener listener) {
        neutralButton.setOnClickListener(listener);
    }

    /**
     * Same fallback as the negative button: an unknown id is logged and the text becomes null.
     */
    public final void setNeutralButtonText(@StringRes int textResource) {
        CharSequence text = null;
        try {
            text = getResources().getText(textResource);
        } catch (Resources.NotFoundException e) {
            Log.e(TAG, "NotFoundException during setNeutralButtonText", e);
        }
        setNeutralButtonText(text);
    }

    public final void setNeutralButtonText(@Nullable CharSequence text) {
        neutralButton.setText(text);
    }

    public final void setNeutralButtonVisible(boolean visible) {
        neutralButton.setVisibility(visible ? VISIBLE : GONE);
        updateButtonGroupVisibility();
    }

    public final void setPositiveButtonListener(@Nullable OnClickListener listener) {
        positiveButton.setOnClickListener(listener);
    }

    /**
     * Same fallback as the other buttons: an unknown id is logged and the text becomes null.
     */
    public final void setPositiveButtonText(@StringRes int textResource) {
        CharSequence text = null;
        try {
            text = getResources().getText(textResource);
        } catch (Resources.NotFoundException e) {
            Log.e(TAG, "NotFoundException during setPositiveButtonText", e);
        }
        setPositiveButtonText(text);
    }

    public final void setPositiveButtonText(@Nullable CharSequence text) {
        positiveButton.setText(text);
    }

    public final void setPositiveButtonVisible(boolean visible) {
        positiveButton.setVisibility(visible ? VISIBLE : GONE);
        updateButtonGroupVisibility();
    }

    public final void setProgressBarVisible(boolean visible) {
        progressBar.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * A null or empty title hides the title view instead of leaving a blank line. The old text
     * stays in the hidden view.
     */
    public void setTitle(CharSequence text) {
        if (!TextUtils.isEmpty(text)) {
            titleView.setText(text);
            titleView.setVisibility(VISIBLE);
        } else {
            titleView.setVisibility(GONE);
        }
    }
}
