/*
 * Merges two LiveResponses by concatenating their items, A's first and then B's; a side whose
 * response is null contributes nothing. The merged meta is OK if either side is OK, and otherwise
 * A's meta is carried over. Both arguments must be non-null.
 */
package com.here.live.core.utils;

import com.google.common.collect.ImmutableList;
import com.here.live.core.data.LiveResponse;
import com.here.live.core.data.Meta;
import com.here.live.core.data.Response;

public class ResponseMerger {

    public LiveResponse mergeResults(final LiveResponse liveResponseA,
                                      final LiveResponse liveResponseB) {

        ImmutableList.Builder listBuilder = ImmutableList.builder();

        if (liveResponseA.response != null) {
            listBuilder.addAll(liveResponseA.response.items);
        }
        if (liveResponseB.response != null) {
            listBuilder.addAll(liveResponseB.response.items);
        }

        Meta metaAB = !Meta.OK.equals(liveResponseB.meta)
                && !Meta.OK.equals(liveResponseA.meta) ? liveResponseA.meta : Meta.OK;

        return LiveResponse.getDefaultBuilder()
                .withMeta(metaAB)
                .withResponse(
                        Response.getDefaultBuilder()
                                .withItems(listBuilder.build())
                ).build();

    }

}
