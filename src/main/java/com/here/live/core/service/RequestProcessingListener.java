/*
 * Callback that receives the joined backend and local results of one request.
 */
package com.here.live.core.service;

interface RequestProcessingListener {
    void onResult(ProcessingResult result);
}
