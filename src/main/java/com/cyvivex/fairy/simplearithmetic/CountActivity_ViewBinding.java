/*
 * Fills and clears the bound view fields of CountActivity. The one-argument constructor uses the
 * activity window's decor view as the root, and the two-argument one looks up each view by id with
 * its expected type. unbind reverses this by nulling every field and can run only once per
 * binding.
 */
package com.cyvivex.fairy.simplearithmetic;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CountActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null marks the bindings as already cleared.
     */
    private CountActivity target;

    @UiThread
    public CountActivity_ViewBinding(CountActivity target) {
        // Searches the whole window, so every id must be somewhere in the activity's content view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CountActivity_ViewBinding(CountActivity target, View source) {
        this.target = target;

        // Each lookup requires the view to exist and have the given type; the quoted text names
        // the field for the failure message.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tvMenu'", TextView.class);
        target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tv_secnum, "field 'tvSecond'", TextView.class);
        target.tvFirst = Utils.findRequiredViewAsType(source, R.id.tv_firstnum, "field 'tvFirst'", TextView.class);
        target.iv0 = Utils.findRequiredViewAsType(source, R.id.iv_zero, "field 'iv0'", ImageView.class);
        target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'iv1'", ImageView.class);
        target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv_two, "field 'iv2'", ImageView.class);
        target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv_three, "field 'iv3'", ImageView.class);
        target.iv4 = Utils.findRequiredViewAsType(source, R.id.iv_four, "field 'iv4'", ImageView.class);
        target.iv5 = Utils.findRequiredViewAsType(source, R.id.iv_five, "field 'iv5'", ImageView.class);
        target.iv6 = Utils.findRequiredViewAsType(source, R.id.iv_six, "field 'iv6'", ImageView.class);
        target.iv7 = Utils.findRequiredViewAsType(source, R.id.iv_seven, "field 'iv7'", ImageView.class);
        // Uses the icon_ ids that the activity's annotations and onClick cases also use for eight
        // and nine.
        target.iv8 = Utils.findRequiredViewAsType(source, R.id.icon_eight, "field 'iv8'", ImageView.class);
        target.iv9 = Utils.findRequiredViewAsType(source, R.id.icon_nine, "field 'iv9'", ImageView.class);
        target.ivSure = Utils.findRequiredViewAsType(source, R.id.iv_sure, "field 'ivSure'", ImageView.class);
        target.ivSuer1 = Utils.findRequiredViewAsType(source, R.id.iv_sure1, "field 'ivSuer1'", TextView.class);
        target.recyler = Utils.findRequiredViewAsType(source, R.id.recyler, "field 'recyler'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CountActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so the binding no longer holds the activity.
        this.target = null;

        // Releases the view references so the activity no longer points at views from the old
        // layout.
        target.tvTitle = null;
        target.tvMenu = null;
        target.tvSecond = null;
        target.tvFirst = null;
        target.iv0 = null;
        target.iv1 = null;
        target.iv2 = null;
        target.iv3 = null;
        target.iv4 = null;
        target.iv5 = null;
        target.iv6 = null;
        target.iv7 = null;
        target.iv8 = null;
        target.iv9 = null;
        target.ivSure = null;
        target.ivSuer1 = null;
        target.recyler = null;
    }
}
