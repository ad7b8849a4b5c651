// Stand-in of the host API: a progress bar.
package kd.bos.form.control;

import standin.Host;

public class ProgressBar extends Control {
    public void stop() {
        Host.record("progress stopped: " + getKey());
    }
}
