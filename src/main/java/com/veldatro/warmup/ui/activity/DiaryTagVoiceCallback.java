/*
 * Chains the diary tag save: once the voice request succeeds, the returned voice id is passed to
 * the activity to submit the tag.
 */
package com.veldatro.warmup.ui.activity;

import android.content.Context;

import com.veldatro.warmup.model.entity.media.Voice;

import net.ProgressCallback;

import retrofit.client.Response;

class DiaryTagVoiceCallback extends ProgressCallback<Voice> {
  final DiaryTagActivity activity;

  DiaryTagVoiceCallback(DiaryTagActivity activity, Context context) {
    super(context);
    this.activity = activity;
  }

  /**
   * Only the id is taken from the returned Voice.
   */
  @Override
  public void deliverSuccess(Voice voice, Response response) {
    activity.submitTag(voice.getId());
  }
}
