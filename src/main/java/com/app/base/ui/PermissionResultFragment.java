package com.app.base.ui;

/**
 * A permission-aware fragment whose screens take the result as onResult or as onPermissionResult.
 */
public abstract class PermissionResultFragment extends PermissionFragment {
  @Override
  public void onResult(int requestCode, String[] permissions, boolean hasPermission, int permissionDeniedMode) {
    onPermissionResult(requestCode, permissions, hasPermission, permissionDeniedMode);
  }

  public void onPermissionResult(int requestCode, String[] permissions, boolean verified, int permissionStatus) {
  }
}
