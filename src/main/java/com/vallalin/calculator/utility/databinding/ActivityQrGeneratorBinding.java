/*
 * Binds the views of the activity_qr_generator layout to typed, final fields so callers can reach
 * them without doing their own lookups. A caller gets an instance in one of two ways: from
 * inflate, which builds the view tree from the layout and then hands it to bind, or from bind
 * alone, given a tree it already holds. bind looks up thirty-eight child views by id in a fixed
 * order and builds the object only when every one is found; the first one absent ends the search
 * with a NullPointerException naming that id. The resulting object keeps no other state and only
 * exposes the found views, plus the root through getRoot.
 */
package com.vallalin.calculator.utility.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallalin.calculator.utility.R;

public final class ActivityQrGeneratorBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and handed out only through getRoot; bind casts the view
   * it receives to ConstraintLayout before it is stored here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below holds the view found under the root with the id of the same name,
   * typed as declared here. Because each field is final and set once in the constructor, it keeps
   * pointing at that same view object for the life of the binding, whatever later happens to the
   * tree.
   */
  @NonNull
  public final CardView bottomActionBar;

  /**
   * These button-like entries are LinearLayout rather than Button, so the layout must declare
   * these ids on a LinearLayout or a subclass of it. Any other view class fails the cast at lookup
   * time with a ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final LinearLayout btnBackground;

  @NonNull
  public final LinearLayout btnBrowseTop;

  @NonNull
  public final LinearLayout btnColor;

  @NonNull
  public final LinearLayout btnCopy;

  @NonNull
  public final LinearLayout btnCustomText;

  @NonNull
  public final LinearLayout btnDelete;

  @NonNull
  public final LinearLayout btnGenerate;

  @NonNull
  public final LinearLayout btnHelp;

  @NonNull
  public final LinearLayout btnHistory;

  @NonNull
  public final LinearLayout btnLogo;

  @NonNull
  public final LinearLayout btnSave;

  @NonNull
  public final LinearLayout btnShareBottom;

  @NonNull
  public final CardView cardResult;

  /**
   * Like every field here, these six containers are required: bind treats no view as optional, so
   * a layout variant lacking any one of them cannot be bound at all.
   */
  @NonNull
  public final LinearLayout containerCalendar;

  @NonNull
  public final LinearLayout containerContact;

  @NonNull
  public final LinearLayout containerEmail;

  @NonNull
  public final LinearLayout containerLocation;

  @NonNull
  public final LinearLayout containerText;

  @NonNull
  public final LinearLayout containerWifi;

  @NonNull
  public final LinearLayout customizationBar;

  /**
   * The EditText fields give direct access to the input views; reading or writing their text is
   * left entirely to the caller, since the binding holds no listeners or values of its own.
   */
  @NonNull
  public final EditText etContactName;

  @NonNull
  public final EditText etContactPhone;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etEmailBody;

  @NonNull
  public final EditText etEmailSubject;

  @NonNull
  public final EditText etEmailTo;

  @NonNull
  public final EditText etEventDate;

  @NonNull
  public final EditText etEventLocation;

  @NonNull
  public final EditText etEventTitle;

  @NonNull
  public final EditText etLat;

  @NonNull
  public final EditText etLng;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etSsid;

  @NonNull
  public final ImageView ivQrCode;

  /**
   * rvQrTypes is only looked up here. The binding attaches no adapter or layout manager, so a
   * caller must set both before the list can show items.
   */
  @NonNull
  public final RecyclerView rvQrTypes;

  /**
   * The view with this id must be the AndroidX AppCompat Toolbar or a subclass of it, not the
   * platform android.widget.Toolbar, because that is the type the lookup casts to.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvLabelBelow;

  private ActivityQrGeneratorBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView bottomActionBar, @NonNull LinearLayout btnBackground,
      @NonNull LinearLayout btnBrowseTop, @NonNull LinearLayout btnColor,
      @NonNull LinearLayout btnCopy, @NonNull LinearLayout btnCustomText,
      @NonNull LinearLayout btnDelete, @NonNull LinearLayout btnGenerate,
      @NonNull LinearLayout btnHelp, @NonNull LinearLayout btnHistory, @NonNull LinearLayout btnLogo,
      @NonNull LinearLayout btnSave, @NonNull LinearLayout btnShareBottom,
      @NonNull CardView cardResult, @NonNull LinearLayout containerCalendar,
      @NonNull LinearLayout containerContact, @NonNull LinearLayout containerEmail,
      @NonNull LinearLayout containerLocation, @NonNull LinearLayout containerText,
      @NonNull LinearLayout containerWifi, @NonNull LinearLayout customizationBar,
      @NonNull EditText etContactName, @NonNull EditText etContactPhone, @NonNull EditText etContent,
      @NonNull EditText etEmailBody, @NonNull EditText etEmailSubject, @NonNull EditText etEmailTo,
      @NonNull EditText etEventDate, @NonNull EditText etEventLocation,
      @NonNull EditText etEventTitle, @NonNull EditText etLat, @NonNull EditText etLng,
      @NonNull EditText etPassword, @NonNull EditText etSsid, @NonNull ImageView ivQrCode,
      @NonNull RecyclerView rvQrTypes, @NonNull Toolbar toolbar, @NonNull TextView tvLabelBelow) {
    this.rootView = rootView;
    this.bottomActionBar = bottomActionBar;
    this.btnBackground = btnBackground;
    this.btnBrowseTop = btnBrowseTop;
    this.btnColor = btnColor;
    this.btnCopy = btnCopy;
    this.btnCustomText = btnCustomText;
    this.btnDelete = btnDelete;
    this.btnGenerate = btnGenerate;
    this.btnHelp = btnHelp;
    this.btnHistory = btnHistory;
    this.btnLogo = btnLogo;
    this.btnSave = btnSave;
    this.btnShareBottom = btnShareBottom;
    this.cardResult = cardResult;
    this.containerCalendar = containerCalendar;
    this.containerContact = containerContact;
    this.containerEmail = containerEmail;
    this.containerLocation = containerLocation;
    this.containerText = containerText;
    this.containerWifi = containerWifi;
    this.customizationBar = customizationBar;
    this.etContactName = etContactName;
    this.etContactPhone = etContactPhone;
    this.etContent = etContent;
    this.etEmailBody = etEmailBody;
    this.etEmailSubject = etEmailSubject;
    this.etEmailTo = etEmailTo;
    this.etEventDate = etEventDate;
    this.etEventLocation = etEventLocation;
    this.etEventTitle = etEventTitle;
    this.etLat = etLat;
    this.etLng = etLng;
    this.etPassword = etPassword;
    this.etSsid = etSsid;
    this.ivQrCode = ivQrCode;
    this.rvQrTypes = rvQrTypes;
    this.toolbar = toolbar;
    this.tvLabelBelow = tvLabelBelow;
  }

  /**
   * Returns the same ConstraintLayout that was passed to bind, for the caller to display or
   * attach.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere; the caller must attach or display it.
   */
  @NonNull
  public static ActivityQrGeneratorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Builds the tree from the activity_qr_generator layout, optionally adds it to parent, then
   * binds it. parent may be null only when attachToParent is false, because the add step uses it.
   */
  @NonNull
  public static ActivityQrGeneratorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot set to false lets the inflater build layout params for the
    // root from parent without attaching it yet. Attaching in a separate step below means inflate
    // returns the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.activity_qr_generator, parent, false);
    // The view is added before bind runs, so if a required view is missing the exception is thrown
    // with the tree already inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the required ids one by one against the given tree and, if all are present, wraps them
   * in a new binding; the tree is neither inflated nor changed here. rootView must be a
   * ConstraintLayout that contains these views.
   */
  @NonNull
  public static ActivityQrGeneratorBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id, which is reported below.
    int id;
    // The labeled block works as a chain of early exits: each failed lookup breaks out with id
    // still set to the id that failed, while full success returns from inside, so the code after
    // the block runs only on failure.
    missingId: {
      id = R.id.bottomActionBar;
      // findChildViewById searches beneath rootView and returns null when no view with the id
      // exists there; the assignment casts a found view to the declared type.
      CardView bottomActionBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomActionBar == null) {
        break missingId;
      }

      id = R.id.btnBackground;
      LinearLayout btnBackground = ViewBindings.findChildViewById(rootView, id);
      if (btnBackground == null) {
        break missingId;
      }

      id = R.id.btnBrowseTop;
      LinearLayout btnBrowseTop = ViewBindings.findChildViewById(rootView, id);
      if (btnBrowseTop == null) {
        break missingId;
      }

      id = R.id.btnColor;
      LinearLayout btnColor = ViewBindings.findChildViewById(rootView, id);
      if (btnColor == null) {
        break missingId;
      }

      // Order decides what is reported. For example, if btnCopy and etLat were both absent, the
      // search stops here at btnCopy because it comes first, and etLat is never checked.
      id = R.id.btnCopy;
      LinearLayout btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btnCustomText;
      LinearLayout btnCustomText = ViewBindings.findChildViewById(rootView, id);
      if (btnCustomText == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      LinearLayout btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnGenerate;
      LinearLayout btnGenerate = ViewBindings.findChildViewById(rootView, id);
      if (btnGenerate == null) {
        break missingId;
      }

      id = R.id.btnHelp;
      LinearLayout btnHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnHelp == null) {
        break missingId;
      }

      id = R.id.btnHistory;
      LinearLayout btnHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnHistory == null) {
        break missingId;
      }

      id = R.id.btnLogo;
      LinearLayout btnLogo = ViewBindings.findChildViewById(rootView, id);
      if (btnLogo == null) {
        break missingId;
      }

      id = R.id.btnSave;
      LinearLayout btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btnShareBottom;
      LinearLayout btnShareBottom = ViewBindings.findChildViewById(rootView, id);
      if (btnShareBottom == null) {
        break missingId;
      }

      id = R.id.cardResult;
      CardView cardResult = ViewBindings.findChildViewById(rootView, id);
      if (cardResult == null) {
        break missingId;
      }

      id = R.id.containerCalendar;
      LinearLayout containerCalendar = ViewBindings.findChildViewById(rootView, id);
      if (containerCalendar == null) {
        break missingId;
      }

      id = R.id.containerContact;
      LinearLayout containerContact = ViewBindings.findChildViewById(rootView, id);
      if (containerContact == null) {
        break missingId;
      }

      id = R.id.containerEmail;
      LinearLayout containerEmail = ViewBindings.findChildViewById(rootView, id);
      if (containerEmail == null) {
        break missingId;
      }

      id = R.id.containerLocation;
      LinearLayout containerLocation = ViewBindings.findChildViewById(rootView, id);
      if (containerLocation == null) {
        break missingId;
      }

      id = R.id.containerText;
      LinearLayout containerText = ViewBindings.findChildViewById(rootView, id);
      if (containerText == null) {
        break missingId;
      }

      id = R.id.containerWifi;
      LinearLayout containerWifi = ViewBindings.findChildViewById(rootView, id);
      if (containerWifi == null) {
        break missingId;
      }

      id = R.id.customizationBar;
      LinearLayout customizationBar = ViewBindings.findChildViewById(rootView, id);
      if (customizationBar == null) {
        break missingId;
      }

      id = R.id.etContactName;
      EditText etContactName = ViewBindings.findChildViewById(rootView, id);
      if (etContactName == null) {
        break missingId;
      }

      id = R.id.etContactPhone;
      EditText etContactPhone = ViewBindings.findChildViewById(rootView, id);
      if (etContactPhone == null) {
        break missingId;
      }

      id = R.id.etContent;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.etEmailBody;
      EditText etEmailBody = ViewBindings.findChildViewById(rootView, id);
      if (etEmailBody == null) {
        break missingId;
      }

      id = R.id.etEmailSubject;
      EditText etEmailSubject = ViewBindings.findChildViewById(rootView, id);
      if (etEmailSubject == null) {
        break missingId;
      }

      id = R.id.etEmailTo;
      EditText etEmailTo = ViewBindings.findChildViewById(rootView, id);
      if (etEmailTo == null) {
        break missingId;
      }

      id = R.id.etEventDate;
      EditText etEventDate = ViewBindings.findChildViewById(rootView, id);
      if (etEventDate == null) {
        break missingId;
      }

      id = R.id.etEventLocation;
      EditText etEventLocation = ViewBindings.findChildViewById(rootView, id);
      if (etEventLocation == null) {
        break missingId;
      }

      id = R.id.etEventTitle;
      EditText etEventTitle = ViewBindings.findChildViewById(rootView, id);
      if (etEventTitle == null) {
        break missingId;
      }

      id = R.id.etLat;
      EditText etLat = ViewBindings.findChildViewById(rootView, id);
      if (etLat == null) {
        break missingId;
      }

      id = R.id.etLng;
      EditText etLng = ViewBindings.findChildViewById(rootView, id);
      if (etLng == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etSsid;
      EditText etSsid = ViewBindings.findChildViewById(rootView, id);
      if (etSsid == null) {
        break missingId;
      }

      id = R.id.ivQrCode;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.rvQrTypes;
      RecyclerView rvQrTypes = ViewBindings.findChildViewById(rootView, id);
      if (rvQrTypes == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvLabelBelow;
      TextView tvLabelBelow = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelBelow == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The cast of rootView happens here, after
      // the lookups, so a root of another type fails with a ClassCastException even when every id
      // is present.
      return new ActivityQrGeneratorBinding((ConstraintLayout) rootView, bottomActionBar,
          btnBackground, btnBrowseTop, btnColor, btnCopy, btnCustomText, btnDelete, btnGenerate,
          btnHelp, btnHistory, btnLogo, btnSave, btnShareBottom, cardResult, containerCalendar,
          containerContact, containerEmail, containerLocation, containerText, containerWifi,
          customizationBar, etContactName, etContactPhone, etContent, etEmailBody, etEmailSubject,
          etEmailTo, etEventDate, etEventLocation, etEventTitle, etLat, etLng, etPassword, etSsid,
          ivQrCode, rvQrTypes, toolbar, tvLabelBelow);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // It throws Resources.NotFoundException instead if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException, so callers that catch by type must
    // catch that class; the message carries the resource name obtained above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
