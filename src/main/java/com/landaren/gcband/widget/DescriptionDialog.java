/*
 * Shows a dialog with a title and a description, plus one action that closes it. newInstance
 * passes both texts through the arguments "title" and "des". onCreateView inflates and stores the
 * binding, and onActivityCreated, which runs after it, reads the arguments and fills the views.
 */
package com.landaren.gcband.widget;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialogFragment;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.landaren.gcband.R;
import com.landaren.gcband.databinding.ActionRowBinding;

public class DescriptionDialog extends AppCompatDialogFragment {

    private String title, description;
    private ActionRowBinding binding;


    public static DescriptionDialog newInstance(String title, String des) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("des", des);
        DescriptionDialog dialog = new DescriptionDialog();
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Target of the binding's action; wraps dismiss so it can be passed as a method reference.
     */
    void dismissDialog() {
        dismiss();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Touches outside the dialog leave it open; the bound action is the way to close it.
        getDialog().setCanceledOnTouchOutside(false);
        binding.setAction(this::dismissDialog);
        binding.subtitleView.setTypeface(Typeface.DEFAULT_BOLD);
        binding.titleView.setMovementMethod(ScrollingMovementMethod.getInstance());
        // Without arguments the fields keep their earlier values, which are null on a fresh
        // instance.
        if (getArguments() != null) {
            title = getArguments().getString("title");
            description = getArguments().getString("des");
        }
        // The title argument appears in the bold subtitle view, and the description goes into
        // titleView, which was made scrollable above for long text.
        binding.setSubtitle(title);
        binding.setTitle(description);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_des, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Either lookup can be null, for example when the fragment is not shown as a dialog; the
        // window is then left as it is.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            setStyle(STYLE_NO_TITLE, R.style.Theme_AppCompat_Dialog_MinWidth);
            getActivity();
        }
    }
}
