// Stand-in for the host IDE framework's context handed to a preference page on entry and exit.
package oracle.ide.panels;

public class TraversableContext {
}
