/*
 * Builds and starts a still-capture pipeline when applied, ignoring the input value. It adds an
 * optional quality task and then a flash or pre-capture task, waits for a capture result if the
 * sub-task needs one, runs the pre-capture and convergence steps, and finally submits the capture
 * configurations. A cleanup runnable is attached to the chain on the pipeline's executor so it
 * runs once the chain completes, and the caller receives the chain wrapped by
 * FutureUtils.shielded.
 */
package app.camera;

import java.util.List;
import java.util.concurrent.Executor;

import futures.AsyncTransform;
import futures.ChainedFuture;
import futures.FutureUtils;
import listenable.PendingResult;
import workaround.AeModeOverride;

public final class PendingEventsFlow implements AsyncTransform {
    public final NorleRixDeleteCallback owner;
    public final List captureConfigs;
    public final int captureMode;
    public final int flashMode;
    public final int flashType;

    public PendingEventsFlow(NorleRixDeleteCallback owner, List captureConfigs, int captureMode, int flashMode, int flashType) {
        this.owner = owner;
        this.captureConfigs = captureConfigs;
        this.captureMode = captureMode;
        this.flashMode = flashMode;
        this.flashType = flashType;
    }

    @Override
    public final PendingResult apply(Object object) {
        FragmentMedicalTestSetupBinding setup = this.owner.capturePipeline;
        // The same AeModeOverride object is given to the pipeline and, when chosen, to the
        // PreCaptureTask.
        AeModeOverride aeOverride = new AeModeOverride(setup.quirks, 1);
        FragmentMedicalTestSetupBinding.Pipeline pipeline = new FragmentMedicalTestSetupBinding.Pipeline(setup.template,
                setup.executor, setup.cameraControl, setup.legacyDevice, aeOverride);
        // Capture mode 0 adds the quality task first, so it comes before the flash or pre-capture
        // task in the list.
        if (this.captureMode == 0) {
            FragmentMedicalTestSetupBinding.QualityTask qualityTask = new FragmentMedicalTestSetupBinding.QualityTask(setup.cameraControl);
            pipeline.tasks.add(qualityTask);
        }
        // The flash task is used when the workaround is active, for template 3 or for flash type 1.
        Object flashTask = (setup.flashWorkaround.active || setup.template == 3 || this.flashType == 1)
                ? new FragmentMedicalTestSetupBinding.FlashTask(setup.cameraControl, this.flashMode, setup.executor)
                : new FragmentMedicalTestSetupBinding.PreCaptureTask(setup.cameraControl, this.flashMode, aeOverride);
        ((List) pipeline.tasks).add(flashTask);
        PendingResult noResult = FutureUtils.immediate(null);
        // With tasks present, the chain first waits for a result only if the sub-task asks for
        // one, then runs pre-capture and convergence before submitting; without tasks it starts
        // from an immediate null and goes straight to submission.
        ChainedFuture chain = ChainedFuture.from(!pipeline.tasks.isEmpty()
                ? ChainedFuture.from(pipeline.subTask.needsResult()
                        ? FragmentMedicalTestSetupBinding.waitForResult(0L, pipeline.cameraControl, null)
                        : FutureUtils.immediate(null))
                .thenAsync(new PreCaptureStep(pipeline, this.flashMode), pipeline.executor)
                .thenAsync(new ConvergeStep(pipeline, 0), pipeline.executor) : noResult)
                .thenAsync(new SubmitStep(pipeline, this.captureConfigs, this.flashMode), pipeline.executor);
        androidx.appcompat.widget.b1_2 cleanup = new androidx.appcompat.widget.b1_2(pipeline, 1);
        Executor executor = pipeline.executor;
        // The listener fires when the chain completes, whether it succeeded, failed or was
        // cancelled, and runs on the pipeline executor.
        chain.delegate.addListener(cleanup, executor);
        return FutureUtils.shielded(chain);
    }
}
