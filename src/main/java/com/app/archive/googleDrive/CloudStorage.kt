package com.app.archive.googleDrive

import com.google.android.gms.auth.api.signin.GoogleSignInClient

/**
 * The labels' cloud storage (Google Drive). LabelFragment holds one; nothing calls it yet.
 */
class CloudStorage(val googleSignInClient: GoogleSignInClient)
