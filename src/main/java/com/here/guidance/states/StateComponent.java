package com.here.guidance.states;

/**
 * Interface for state components. The lifecycle methods of a guidance state are not
 * accessible from within the state components, so this interface can be used to simulate
 * the same behaviour for them.
 */
public interface StateComponent {

    /**
     * Notify this state component to resume its actions.
     */
    void resume();

    /**
     * Notify this state component to pause its actions.
     */
    void pause();

    /**
     * Notify this state component to show its layouts.
     */
    void show();

    /**
     * Notify this state component to hide its layouts.
     */
    void hide();
}
