// Stand-in of the host API: a progress bar asks for its progress.
package kd.bos.form.control.events;

import java.util.EventObject;

import kd.bos.form.control.ProgressBar;
import standin.Host;

public class ProgressEvent extends EventObject {
    public ProgressEvent(ProgressBar source) {
        super(source);
    }

    public void setProgress(int progress) {
        Host.record("progress: " + ((ProgressBar) getSource()).getKey() + " " + progress + "%");
    }
}
