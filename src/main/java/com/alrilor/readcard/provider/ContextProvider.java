/*
 * Its only work is onCreate, which hands getContext() to ContextCommon so that code such as Common
 * can reach the application Context. Every query and change method does nothing and returns null
 * or 0.
 */
package com.alrilor.readcard.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

public class ContextProvider extends ContentProvider {
  @Override
  public boolean onCreate() {
    ContextCommon.setApplication(getContext());
    return true;
  }

  @Override
  public Cursor query(
      Uri uri,
      String[] projection,
      String selection,
      String[] selectionArgs,
      String sortOrder) {
    return null;
  }

  @Override
  public String getType(Uri uri) {
    return null;
  }

  @Override
  public Uri insert(Uri uri, ContentValues values) {
    return null;
  }

  @Override
  public int delete(Uri uri, String selection, String[] selectionArgs) {
    return 0;
  }

  @Override
  public int update(
      Uri uri, ContentValues values, String selection, String[] selectionArgs) {
    return 0;
  }
}
