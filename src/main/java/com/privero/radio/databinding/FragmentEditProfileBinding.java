/*
 * Gives typed access to the edit-profile layout: two buttons, the name and phone text fields and
 * the profile image. An instance comes only from bind, which is reached either directly or through
 * the inflate overloads. bind confirms that all five children exist before the private constructor
 * runs, so every public field is non-null for the life of the object. The root is cast to
 * LinearLayout, so the layout's top element must be one.
 */
package com.privero.radio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.privero.radio.R;

public final class FragmentEditProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnChangePhoto;

  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final TextInputEditText nameEt;

  @NonNull
  public final TextInputEditText phoneEt;

  @NonNull
  public final ImageView profileImage;

  private FragmentEditProfileBinding(@NonNull LinearLayout rootView, @NonNull Button btnChangePhoto,
      @NonNull Button btnUpdate, @NonNull TextInputEditText nameEt,
      @NonNull TextInputEditText phoneEt, @NonNull ImageView profileImage) {
    this.rootView = rootView;
    this.btnChangePhoto = btnChangePhoto;
    this.btnUpdate = btnUpdate;
    this.nameEt = nameEt;
    this.phoneEt = phoneEt;
    this.profileImage = profileImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's own layout size attributes are not turned into layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_edit_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditProfileBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first absent child ends the block. If btnChangePhoto and
    // btnUpdate are found but nameEt is not, id holds R.id.nameEt when control reaches the error
    // path.
    missingId: {
      id = R.id.btnChangePhoto;
      Button btnChangePhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePhoto == null) {
        break missingId;
      }

      id = R.id.btnUpdate;
      Button btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.nameEt;
      TextInputEditText nameEt = ViewBindings.findChildViewById(rootView, id);
      if (nameEt == null) {
        break missingId;
      }

      id = R.id.phoneEt;
      TextInputEditText phoneEt = ViewBindings.findChildViewById(rootView, id);
      if (phoneEt == null) {
        break missingId;
      }

      id = R.id.profileImage;
      ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      return new FragmentEditProfileBinding((LinearLayout) rootView, btnChangePhoto, btnUpdate,
          nameEt, phoneEt, profileImage);
    }
    // The numeric id is turned back into its resource name, so the exception names the missing
    // view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
