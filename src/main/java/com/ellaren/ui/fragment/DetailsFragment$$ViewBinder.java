/*
 * Connects a DetailsFragment to the views of its inflated layout. bind looks up each required view
 * by resource id, casts it to the type of the matching field and stores it on the fragment. For
 * the retry and send buttons it also attaches a debouncing click listener that calls the
 * fragment's handler. unbind clears the same twelve fields, so the fragment keeps no view
 * references after teardown. bind must run on a view tree that already contains every id, because
 * each lookup is a required one.
 */
package com.ellaren.ui.fragment;

import android.view.View;

import br.com.virtualcamera.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class DetailsFragment$$ViewBinder<T extends DetailsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The text argument names the field in the exception ButterKnife throws when the id is missing
    // from the layout or the cast fails.
    view = finder.findRequiredView(source, R.id.recycler_view_cameras, "field 'recyclerViewCameras'");
    target.recyclerViewCameras = finder.castView(view, R.id.recycler_view_cameras, "field 'recyclerViewCameras'");
    view = finder.findRequiredView(source, R.id.recview_timeline_days_filter, "field 'recViewTimelineByDays'");
    target.recViewTimelineByDays = finder.castView(view, R.id.recview_timeline_days_filter, "field 'recViewTimelineByDays'");
    // Ids and field names do not line up by wording: recview_timeline_filter fills the hours field
    // and recview_timeline_camera fills the minutes field.
    view = finder.findRequiredView(source, R.id.recview_timeline_filter, "field 'recViewTimelineByHours'");
    target.recViewTimelineByHours = finder.castView(view, R.id.recview_timeline_filter, "field 'recViewTimelineByHours'");
    view = finder.findRequiredView(source, R.id.recview_timeline_camera, "field 'recViewTimelineByMinutes'");
    target.recViewTimelineByMinutes = finder.castView(view, R.id.recview_timeline_camera, "field 'recViewTimelineByMinutes'");
    view = finder.findRequiredView(source, R.id.layout_warning, "field 'warningLayout'");
    target.warningLayout = finder.castView(view, R.id.layout_warning, "field 'warningLayout'");
    view = finder.findRequiredView(source, R.id.progress_wheel, "field 'progressView'");
    target.progressView = finder.castView(view, R.id.progress_wheel, "field 'progressView'");
    // One view serves both as the tryAgain field and as a click source, so the description names
    // both the field and the method.
    view = finder.findRequiredView(source, R.id.try_again, "field 'tryAgain' and method 'onTryAgainClick'");
    target.tryAgain = finder.castView(view, R.id.try_again, "field 'tryAgain'");
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a double tap does not start two reloads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onTryAgainClick();
      }
    });
    view = finder.findRequiredView(source, R.id.chat_container, "field 'chatContainer'");
    target.chatContainer = finder.castView(view, R.id.chat_container, "field 'chatContainer'");
    view = finder.findRequiredView(source, R.id.message, "field 'message'");
    target.message = finder.castView(view, R.id.message, "field 'message'");
    view = finder.findRequiredView(source, R.id.send_message, "field 'floatingActionButton' and method 'onSendMessageClick'");
    target.floatingActionButton = finder.castView(view, R.id.send_message, "field 'floatingActionButton'");
    // This listener also runs when the fragment's key listener calls performClick on the send
    // button, so Enter and a tap take the same path.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onSendMessageClick();
      }
    });
    view = finder.findRequiredView(source, R.id.progress_wheel_message, "field 'progressViewMessage'");
    target.progressViewMessage = finder.castView(view, R.id.progress_wheel_message, "field 'progressViewMessage'");
    view = finder.findRequiredView(source, R.id.loader_timeline, "field 'loaderTimeline'");
    target.loaderTimeline = finder.castView(view, R.id.loader_timeline, "field 'loaderTimeline'");
  }

  @Override
  public void unbind(T target) {
    // Cleared in the same order as bind assigned them; any field added to bind needs a matching
    // line here.
    target.recyclerViewCameras = null;
    target.recViewTimelineByDays = null;
    target.recViewTimelineByHours = null;
    target.recViewTimelineByMinutes = null;
    target.warningLayout = null;
    target.progressView = null;
    target.tryAgain = null;
    target.chatContainer = null;
    target.message = null;
    target.floatingActionButton = null;
    target.progressViewMessage = null;
    target.loaderTimeline = null;
  }
}
