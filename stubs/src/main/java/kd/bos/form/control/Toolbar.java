// Stand-in of the host API: a toolbar; a click on one of its items reaches the listeners added here.
package kd.bos.form.control;

import kd.bos.form.container.Container;
import kd.bos.form.control.events.ItemClickListener;
import kd.bos.mvc.form.FormView;

public class Toolbar extends Container {
    public void addItemClickListener(ItemClickListener listener) {
        ((FormView) getView()).addItemClickListener(this, listener);
    }
}
