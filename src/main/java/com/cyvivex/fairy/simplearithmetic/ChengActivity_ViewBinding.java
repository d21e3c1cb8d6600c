/*
 * Binds ChengActivity's view fields to their views by id and clears them again. The one-argument
 * constructor searches the window's decor view, and the two-argument one searches any given root.
 * Each lookup fails at once if the id is absent or the view has another type. The ids here must
 * therefore match ChengActivity's layout and its @BindView annotations, including icon_eight and
 * icon_nine for iv8 and iv9.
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

public class ChengActivity_ViewBinding implements Unbinder {
  private ChengActivity target;

  @UiThread
  public ChengActivity_ViewBinding(ChengActivity target) {
    // The whole window is the search root, so this must run after setContentView, as
    // ChengActivity's onCreate does before calling ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChengActivity_ViewBinding(ChengActivity target, View source) {
    this.target = target;

    // The description string names the field in the error raised when a lookup fails.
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
    target.iv8 = Utils.findRequiredViewAsType(source, R.id.icon_eight, "field 'iv8'", ImageView.class);
    target.iv9 = Utils.findRequiredViewAsType(source, R.id.icon_nine, "field 'iv9'", ImageView.class);
    target.ivSure = Utils.findRequiredViewAsType(source, R.id.iv_sure, "field 'ivSure'", ImageView.class);
    target.ivSuer1 = Utils.findRequiredViewAsType(source, R.id.iv_sure1, "field 'ivSuer1'", TextView.class);
    target.recyler = Utils.findRequiredViewAsType(source, R.id.recyler, "field 'recyler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared first, so a second unbind finds null and throws rather than running twice.
    // Afterwards the activity's view fields are null and must not be touched.
    ChengActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
