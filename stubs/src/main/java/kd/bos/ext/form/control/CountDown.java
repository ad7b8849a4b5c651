// Stand-in of the host API: a count-down control; when it ends its form is told.
package kd.bos.ext.form.control;

import kd.bos.form.control.Control;
import standin.Host;

public class CountDown extends Control {
    private int duration;

    public void setDuration(int duration) {
        this.duration = duration;
    }

    /**
     * Only records the start with the form, key and duration; unlike the host control, this stub
     * never counts down and never tells the form that the count ended.
     */
    public void start() {
        Host.record("countdown started: " + getView().getEntityId() + "." + getKey() + " " + duration);
    }
}
