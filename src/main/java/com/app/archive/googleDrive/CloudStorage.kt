package com.app.archive.googleDrive

/**
 * The labels' cloud storage (Google Drive). LabelFragment holds one; nothing calls it yet.
 */
class CloudStorage
