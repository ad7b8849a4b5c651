// Stand-in of the host API: a button; a click reaches the plug-ins that listen to its key.
package kd.bos.form.control;

public class Button extends Control {
}
