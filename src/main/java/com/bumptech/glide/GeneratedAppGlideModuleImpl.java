/*
 * Gives Glide a request-manager factory whose build method always returns a GlideRequests, and an
 * empty set of excluded modules. Glide keeps the factory and calls build whenever it needs a
 * manager for a new lifecycle scope, passing the Glide instance, lifecycle, tree node and context
 * straight through.
 */
package com.bumptech.glide;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.torritor.glorder.application.GlideRequests;

import java.util.Collections;
import java.util.Set;

/**
 * The generated module Glide looks up (in place of the annotation processor's output), so that
 * Glide.with() returns GlideRequests and GlideHelper's casts hold.
 */
@SuppressWarnings("unused")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {

    GeneratedAppGlideModuleImpl() {
    }

    @NonNull
    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        // Empty, so no other discovered module is skipped.
        return Collections.emptySet();
    }

    @NonNull
    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        return new RequestManagerRetriever.RequestManagerFactory() {
            @NonNull
            @Override
            public RequestManager build(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
                                        @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
                // A new instance on every call; each argument is handed on unchanged.
                return new GlideRequests(glide, lifecycle, treeNode, context);
            }
        };
    }
}
