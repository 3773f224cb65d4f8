/*
 * Header for a camera's details. It fills the title, location and an optional owner block, hands
 * the view-count label to a DetailsFragment host, and runs a hold-to-send panic alert. onBindView
 * stores the camera id and the activity's e-mail, creates a CameraRequestTask with this holder as
 * its listener, and calls setupPanicButton when an e-mail is known. A full-length press executes
 * the task, and its result comes back through onSuccess or onError. The touch listener, the timer
 * and panicSent share state across presses.
 */
package com.ellaren.ui.renderers.viewholder;

import android.app.Activity;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import br.com.virtualcamera.R;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ellaren.core.view.FontText;
import com.ellaren.domain.model.CameraHeader;
import com.ellaren.domain.model.User;
import com.ellaren.ui.activity.BaseActivity;
import com.ellaren.ui.fragment.DetailsFragment;
import com.ellaren.util.CameraActionListener;
import com.ellaren.util.CameraRequestTask;
import com.ellaren.util.ViewUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.github.ppamorim.recyclerrenderers.viewholder.RenderViewHolder;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ViewHolderCameraHeader extends RenderViewHolder<CameraHeader>
  implements CameraActionListener
{
  /**
   * E-mail read from the BaseActivity and sent with the panic request. While it stays null,
   * setupPanicButton is not called and the panic container keeps its layout visibility.
   */
  private String activityKey;
  private Integer alertTextColor = Integer.valueOf(0);
  private Integer cameraRemoteId;
  private Integer idleTextColor = Integer.valueOf(0);

  @Bind(R.id.hashtags_container)
  TagFlowLayout hashtagsContainer;

  @Bind(R.id.location)
  FontText location;

  @Bind(R.id.btn_panic)
  Button panicButton;

  @Bind(R.id.panic_container)
  RelativeLayout panicContainer;

  @Bind(R.id.panic_countdown)
  FontText panicCountdownText;
  private CameraRequestTask panicSender;
  /**
   * Non-null only from a press until the next release, cancel or outside event. The release branch
   * uses null to tell that there is nothing to cancel.
   */
  private CountDownTimer panicTimer = null;
  private Integer panicTextColor = Integer.valueOf(0);
  /**
   * Set when a countdown finishes. After that, presses start no timer and releases keep the
   * pressed look.
   */
  private boolean panicSent = false;

  @Bind(R.id.view_count)
  FontText publicViews;

  @Bind(R.id.title)
  FontText title;

  @Bind(R.id.user_container)
  RelativeLayout userContainer;

  @Bind(R.id.user_image)
  SimpleDraweeView userImage;

  @Bind(R.id.user_name)
  FontText userName;

  @Bind(R.id.views)
  FontText userViews;

  public ViewHolderCameraHeader(View view)
  {
    super(view);
    ButterKnife.bind(this, view);
  }

  // Holding the panic button runs a countdown; the request is sent when it finishes.
  private void setupPanicButton()
  {
    this.alertTextColor = Integer.valueOf(ContextCompat.getColor(getContext(), R.color.red));
    this.idleTextColor = Integer.valueOf(ContextCompat.getColor(getContext(), R.color.text_views_colors));
    this.panicTextColor = Integer.valueOf(ContextCompat.getColor(getContext(), R.color.dark_tree_poppy));
    this.panicContainer.setVisibility(0);
    this.panicButton.setOnTouchListener(new View.OnTouchListener()
    {
      @Override
      public boolean onTouch(View view, MotionEvent event)
      {
        // Masked action codes: 0 is ACTION_DOWN, 1 ACTION_UP, 3 ACTION_CANCEL and 4
        // ACTION_OUTSIDE.
        switch (event.getActionMasked())
        {
        case 0:
          if (!ViewHolderCameraHeader.this.panicSent)
          {
            ViewHolderCameraHeader.this.panicCountdownText.setTextColor(ViewHolderCameraHeader.this.panicTextColor.intValue());
            ViewHolderCameraHeader.this.panicButton.setTextColor(ViewHolderCameraHeader.this.panicTextColor.intValue());
            ViewHolderCameraHeader.this.panicButton.setPressed(true);
            // Runs for 5000 ms with ticks about every 850 ms. secondsLeft starts at 5, and each
            // tick shows the current value and then decrements it, so the label counts 5, 4, 3 and
            // so on.
            ViewHolderCameraHeader.this.panicTimer = new CountDownTimer(5000L, 850L)
            {
              private int secondsLeft = 5;

              @Override
              public void onFinish()
              {
                // panicSent is set before the request starts, so a new press cannot start a second
                // countdown while the task runs. The task gets the application context, the camera
                // id and the e-mail.
                ViewHolderCameraHeader.this.panicSent = true;
                ViewHolderCameraHeader.this.panicSender.execute(ViewHolderCameraHeader.this.getContext().getApplicationContext(), ViewHolderCameraHeader.this.cameraRemoteId, ViewHolderCameraHeader.this.activityKey);
              }

              @Override
              public void onTick(long millisUntilFinished)
              {
                ViewHolderCameraHeader.this.panicCountdownText.setText(String.valueOf(this.secondsLeft--));
              }
            };
            ViewHolderCameraHeader.this.panicTimer.start();
          }
          break;
        case 1:
        case 3:
        case 4:
          // A release, cancel or outside touch before the finish cancels the countdown, so nothing
          // is sent and the idle colors return. After the finish, only the reference is cleared.
          if (ViewHolderCameraHeader.this.panicTimer != null)
          {
            ViewHolderCameraHeader.this.panicTimer.cancel();
            ViewHolderCameraHeader.this.panicTimer = null;
            if (!ViewHolderCameraHeader.this.panicSent)
            {
              ViewHolderCameraHeader.this.panicButton.setPressed(false);
              ViewHolderCameraHeader.this.panicCountdownText.setText("");
              ViewHolderCameraHeader.this.panicCountdownText.setTextColor(ViewHolderCameraHeader.this.idleTextColor.intValue());
              ViewHolderCameraHeader.this.panicButton.setTextColor(ViewHolderCameraHeader.this.idleTextColor.intValue());
            }
          }
          break;
        default:
          break;
        }
        // Returning true consumes every event, so the button's own press and click handling never
        // runs. That is why setPressed is driven by hand above.
        return true;
      }
    });
  }

  @Override
  public void onBindView(CameraHeader header)
  {
    ViewUtils.setTextIfPresent(this.title, header.getTitle());
    ViewUtils.setTextIfPresent(this.location, header.getLocation());
    User user = header.getUser();
    this.cameraRemoteId = header.getRemoteId();
    // The details panel that holds this header shows the room's viewer count in view_count.
    if (header.getCameraHeaderInterface() instanceof DetailsFragment)
      ((DetailsFragment) header.getCameraHeaderInterface()).setDurationText(this.publicViews);
    this.panicSender = new CameraRequestTask(this);
    // getContext is cast to Activity without a check, so the holder must sit in an Activity-backed
    // view.
    Activity activity = (Activity)getContext();
    // Any BaseActivity matches, including a subclass. A NullPointerException from getEmail
    // leaves activityKey as it was.
    if (activity instanceof BaseActivity)
    {
      try
      {
        this.activityKey = ((BaseActivity)activity).getEmail();
      }
      catch (NullPointerException e)
      {
      }
    }
    if (this.activityKey != null)
      setupPanicButton();
    // With a user, 0 (View.VISIBLE) shows the owner block and fills the name and avatar. Without
    // one, 8 (View.GONE) hides it.
    if (user != null)
    {
      this.userContainer.setVisibility(0);
      ViewUtils.setTextIfPresent(this.userName, user.getName());
      ViewUtils.loadImage(this.userImage, user.getImage());
    }
    else
    {
      this.userContainer.setVisibility(8);
    }
  }

  /**
   * Task callback. The change is posted with runOnUiThread, so it may be called off the main
   * thread. DISABLED_FOR_USER and UNKNOW_ERROR each put their own message at 16 sp, and other
   * types change only the size.
   */
  @Override
  public void onError(final CameraActionListener.ErrorType error)
  {
    ((Activity)getContext()).runOnUiThread(new Runnable()
    {
      @Override
      public void run()
      {
        ViewHolderCameraHeader.this.panicCountdownText.setTextSize(16.0F);
        if (error.equals(CameraActionListener.ErrorType.DISABLED_FOR_USER))
          ViewHolderCameraHeader.this.panicCountdownText.setText(ViewHolderCameraHeader.this.getContext().getResources().getString(R.string.panic_alert_buy));
        else if (error.equals(CameraActionListener.ErrorType.UNKNOW_ERROR))
          ViewHolderCameraHeader.this.panicCountdownText.setText(ViewHolderCameraHeader.this.getContext().getResources().getString(R.string.panic_alert_unknow_error));
      }
    });
  }

  /**
   * Marks the button selected, turns the button and countdown text to the alert color, and shows
   * the sent message at 22 sp, all on the UI thread.
   */
  @Override
  public void onSuccess()
  {
    ((Activity)getContext()).runOnUiThread(new Runnable()
    {
      @Override
      public void run()
      {
        ViewHolderCameraHeader.this.panicButton.setSelected(true);
        ViewHolderCameraHeader.this.panicButton.setTextColor(ViewHolderCameraHeader.this.alertTextColor.intValue());
        ViewHolderCameraHeader.this.panicCountdownText.setTextColor(ViewHolderCameraHeader.this.alertTextColor.intValue());
        ViewHolderCameraHeader.this.panicCountdownText.setText(ViewHolderCameraHeader.this.getContext().getResources().getString(R.string.panic_alert_sent));
        ViewHolderCameraHeader.this.panicCountdownText.setTextSize(22.0F);
      }
    });
  }
}
