/*
 * Binds PersonEditActivity to its layout through ButterKnife. The constructor looks up two image
 * views and eleven text views into the activity's fields. It then gives the back arrow and each of
 * the thirteen profile rows a debouncing listener that calls the activity's matching click method.
 * Each clicked view is kept in a field of this class so unbind can remove its listener later.
 * Unbind nulls the activity's view fields and these stored views, and a second call throws.
 */
package com.fendara.ziv.gossip.user.personpage.edit;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendara.ziv.gossip.R;

public class PersonEditActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it becomes null in unbind, which is how a repeated unbind is detected.
   */
  private PersonEditActivity target;

  /**
   * This and the following View fields are held only for unbind; the activity has no field for
   * these row containers.
   */
  private View viewIvToolbarBack;

  private View viewLayoutLineHead;

  private View viewLayoutLineCover;

  private View viewLayoutLineNickname;

  private View viewLayoutLineSex;

  private View viewLayoutLineBirthday;

  private View viewLayoutLineCity;

  private View viewLayoutLineProfession;

  private View viewLayoutLineIncome;

  private View viewLayoutLineStature;

  private View viewLayoutLineLabel;

  private View viewLayoutLineHobby;

  private View viewLayoutLineIntent;

  private View viewLayoutLineSignature;

  public PersonEditActivity_ViewBinding(PersonEditActivity target) {
    // Uses the decor view as the root, so ids are searched across the whole window content, which
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PersonEditActivity_ViewBinding(final PersonEditActivity target, View source) {
    this.target = target;

    // One local reused for each click view before it is stored in its own field.
    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // mismatch fails at bind time, not later as a null field.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvProfession = Utils.findRequiredViewAsType(source, R.id.tv_profession, "field 'tvProfession'", TextView.class);
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
    target.tvStature = Utils.findRequiredViewAsType(source, R.id.tv_stature, "field 'tvStature'", TextView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
    target.tvHobby = Utils.findRequiredViewAsType(source, R.id.tv_hobby, "field 'tvHobby'", TextView.class);
    target.tvIntent = Utils.findRequiredViewAsType(source, R.id.tv_intent, "field 'tvIntent'", TextView.class);
    target.tvSignature = Utils.findRequiredViewAsType(source, R.id.tv_signature, "field 'tvSignature'", TextView.class);
    // Click-only views: the description names just the method, since no activity field holds them.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "method 'onClickBack'");
    viewIvToolbarBack = view;
    // DebouncingOnClickListener ignores a repeat click that arrives right after the first, so a
    // quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    // Each row binding below follows the same three steps: find the view, keep it for unbind,
    // attach a listener that calls the activity.
    view = Utils.findRequiredView(source, R.id.layout_line_head, "method 'onClickHead'");
    viewLayoutLineHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClickHead passes the activity itself on to the presenter, unlike most rows.
        target.onClickHead();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_line_cover, "method 'onClickCover'");
    viewLayoutLineCover = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClickCover also passes the activity on to the presenter.
        target.onClickCover();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_line_nickname, "method 'onClickNickname'");
    viewLayoutLineNickname = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNickname();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_line_sex, "method 'onClickSex'");
    viewLayoutLineSex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSex();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_line_birthday, "method 'onClickBirthday'");
    viewLayoutLineBirthday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBirthday();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_line_city, "method 'onClickCity'");
    viewLayoutLineCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // For example, a tap here runs onClickCity, which calls presenter.onCityClick.
        target.onClickCity();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_line_profession, "method 'onClickProfession'");
    viewLayoutLineProfession = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickProfession();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_line_income, "method 'onClickIncome'");
    viewLayoutLineIncome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickIncome();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_line_stature, "method 'onClickStature'");
    viewLayoutLineStature = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickStature();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_line_label, "method 'onClickLabel'");
    viewLayoutLineLabel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLabel();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_line_hobby, "method 'onClickHobby'");
    viewLayoutLineHobby = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHobby();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_line_intent, "method 'onClickIntent'");
    viewLayoutLineIntent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickIntent();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_line_signature, "method 'onClickSignature'");
    viewLayoutLineSignature = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSignature();
      }
    });
  }

  @Override
  public void unbind() {
    PersonEditActivity target = this.target;
    // Without this guard a second call would reach the stored view fields after they were set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these leaves the activity with no references to the bound views after unbind.
    target.ivHead = null;
    target.ivCover = null;
    target.tvNickname = null;
    target.tvSex = null;
    target.tvBirthday = null;
    target.tvCity = null;
    target.tvProfession = null;
    target.tvIncome = null;
    target.tvStature = null;
    target.tvLabel = null;
    target.tvHobby = null;
    target.tvIntent = null;
    target.tvSignature = null;

    // Each listener is removed before its field is cleared, since the field is this class's only
    // reference to that view.
    viewIvToolbarBack.setOnClickListener(null);
    viewIvToolbarBack = null;
    viewLayoutLineHead.setOnClickListener(null);
    viewLayoutLineHead = null;
    viewLayoutLineCover.setOnClickListener(null);
    viewLayoutLineCover = null;
    viewLayoutLineNickname.setOnClickListener(null);
    viewLayoutLineNickname = null;
    viewLayoutLineSex.setOnClickListener(null);
    viewLayoutLineSex = null;
    viewLayoutLineBirthday.setOnClickListener(null);
    viewLayoutLineBirthday = null;
    viewLayoutLineCity.setOnClickListener(null);
    viewLayoutLineCity = null;
    viewLayoutLineProfession.setOnClickListener(null);
    viewLayoutLineProfession = null;
    viewLayoutLineIncome.setOnClickListener(null);
    viewLayoutLineIncome = null;
    viewLayoutLineStature.setOnClickListener(null);
    viewLayoutLineStature = null;
    viewLayoutLineLabel.setOnClickListener(null);
    viewLayoutLineLabel = null;
    viewLayoutLineHobby.setOnClickListener(null);
    viewLayoutLineHobby = null;
    viewLayoutLineIntent.setOnClickListener(null);
    viewLayoutLineIntent = null;
    viewLayoutLineSignature.setOnClickListener(null);
    viewLayoutLineSignature = null;
  }
}
