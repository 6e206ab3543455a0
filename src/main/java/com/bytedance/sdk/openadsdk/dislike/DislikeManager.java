/*
 * Builds a "dislike"/"submit" event for one ad from the chosen reasons and queues it on the shared
 * EventManager. One instance serves all callers.
 */
package com.bytedance.sdk.openadsdk.dislike;

import com.bytedance.sdk.component.utils.Logger;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.core.CoreServices;
import com.bytedance.sdk.openadsdk.core.model.AdModel;
import com.bytedance.sdk.openadsdk.report.AdEvent;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 不感兴趣提交
 */
public class DislikeManager {

    private static final DislikeManager INSTANCE = new DislikeManager();

    public static DislikeManager getInstance() {
        return INSTANCE;
    }

    /**
     * 上报不感兴趣事件，带广告 id 与每个原因的 id、名称
     */
    public void submit(AdModel adModel, List<FilterWord> words) {
        JSONObject extra = new JSONObject();
        try {
            JSONArray filterWords = new JSONArray();
            // An empty list yields an empty filter_words array. A null list throws
            // NullPointerException.
            for (FilterWord word : words) {
                filterWords.put(new JSONObject().put("id", word.getId()).put("name", word.getName()));
            }
            extra.put("filter_words", filterWords);
        } catch (JSONException e) {
            Logger.error(e.toString());
        }
        // Uses the context saved by CoreServices.init to look up the network type.
        CoreServices.getEventManager().add(AdEvent.create(CoreServices.getContext(), "dislike", "submit",
                adModel.getAdId(), extra));
    }
}
