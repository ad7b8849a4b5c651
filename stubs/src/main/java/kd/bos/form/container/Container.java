// Stand-in of the host API: Container.
package kd.bos.form.container;

public class Container {
}
