// Stand-in for the map view's resume step.
package a4;

public final class i_2 implements MapTask {
    public final m4.a_2.b_2 controller;

    public i_2(m4.a_2.b_2 controller) {
        this.controller = controller;
    }

    @Override
    public void run(c_2 delegate) {
        ((m4.a_2.a_3) delegate).resumed = true;
    }
}
