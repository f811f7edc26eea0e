/*
 * Holds the response view that every callback and deferred task calls into, typed only as
 * MedicationResponseView, so they can reach the presenter without its concrete class.
 */
package app.medication.presenter;

import base.BaseContext;

import org.jetbrains.annotations.NotNull;

public final class RequestContext extends BaseContext {
    @NotNull
    public final MedicationResponseView view;

    public RequestContext(@NotNull MedicationResponseView medicationResponseView) {
        this.view = medicationResponseView;
    }
}
