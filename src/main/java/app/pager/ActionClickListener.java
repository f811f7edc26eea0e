package app.pager;

import android.view.View;

import app.dental.NorleRixEntity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler bound to one adapter item; action 0 (the remove icon) reports onRemoveClick and any
 * other value (the row) reports onEditClick, which opens the record's details.
 */
public final class ActionClickListener implements View.OnClickListener {
        public final int action;
        public final NorleRixAdapter host;
        public final NorleRixEntity item;

        public ActionClickListener(NorleRixAdapter host, NorleRixEntity item, int action) {
            this.action = action;
            this.host = host;
            this.item = item;
        }

        @Override
        public void onClick(View v) {
            // The action code picks which listener callback receives the item.
            switch (action) {
                case 0: {
                    NorleRixAdapter host = this.host;
                    NorleRixEntity item = this.item;
                    Intrinsics.checkNotNullParameter(host, "this$0");

                    // The listener is read from the adapter on each click, so one set after this
                    // handler was built is still used.
                    NorleRixAdapter.OnDentalItemListener listener = host.listener;
                    Intrinsics.checkNotNull(listener);
                    listener.onRemoveClick(item);
                    return;
                }
                default: {
                    NorleRixAdapter host = this.host;
                    NorleRixEntity item = this.item;
                    Intrinsics.checkNotNullParameter(host, "this$0");

                    NorleRixAdapter.OnDentalItemListener listener = host.listener;
                    Intrinsics.checkNotNull(listener);
                    listener.onEditClick(item);
                    return;
                }
            }
        }
    }
