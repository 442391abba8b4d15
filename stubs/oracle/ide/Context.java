// Stand-in for the host IDE's context of a command: what the user acted on.
package oracle.ide;

public class Context {
}
