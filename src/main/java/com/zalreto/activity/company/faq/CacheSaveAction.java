/*
 * Stateless singleton side-effect step that casts each emitted item to TileMenu and writes it to
 * TileMenuStore. The presenter runs it right after the category has been attached.
 */
package com.zalreto.activity.company.faq;

import com.zalreto.landing.TileMenu;
import com.zalreto.landing.TileMenuStore;

import rx.functions.Action1;

final class CacheSaveAction implements Action1 {

        private static final CacheSaveAction INSTANCE = new CacheSaveAction();

        private CacheSaveAction() {
        }

        public static Action1 getInstance() {
            return INSTANCE;
        }

        @Override
        public void call(Object object) {
            TileMenuStore.saveMenu((TileMenu) object);
        }
    }
