/*
 * Builds a small on/off switch from a rounded Rectangle track and a circular Button knob stacked
 * in a StackPane. The constructor lays both out, then attaches one ToggleClickHandler to the pane
 * and to the knob so clicks flip the state. setOn sets the state from code. The on flag, knob
 * side, knob style and track fill change together, and static accessors let the handler read and
 * write the private fields.
 */
import javafx.geometry.Pos;
import javafx.scene.control.Button;
import javafx.scene.layout.StackPane;
import javafx.scene.paint.Color;
import javafx.scene.shape.Circle;
import javafx.scene.shape.Rectangle;

public class ToggleSwitch extends StackPane {

    private final Rectangle track = new Rectangle(30, 10, Color.RED);
    private final Button toggleButton = new Button();
    /**
     * The static styles array is already initialized when these instance fields are set. Entries 0
     * and 1 are knob styles, entries 2 to 4 are track colors.
     */
    private String offStyle = styles[1];
    private String onStyle = styles[0];
    private boolean on = false;
    private static final String[] styles = {"".intern(), "".intern(), "".intern(), "".intern(), "".intern()};


    private void buildLayout() {
        getChildren().addAll(track, toggleButton);
        this.setMinSize(30, 15);
        track.maxWidth(30);
        track.minWidth(30);
        track.maxHeight(10);
        track.minHeight(10);
        // With a track height of 10, the arcs are 10 wide and high, a corner radius of 5, so both
        // ends are fully rounded.
        track.setArcHeight(track.getHeight());
        track.setArcWidth(track.getHeight());
        track.setFill(Color.valueOf(styles[4]));
        toggleButton.setShape(new Circle(2.0));
        setAlignment(toggleButton, Pos.CENTER_LEFT);
        toggleButton.setMaxSize(15, 15);
        toggleButton.setMinSize(15, 15);
        toggleButton.setStyle(offStyle);
    }

    public ToggleSwitch() {

        buildLayout();

        ToggleClickHandler clickHandler = new ToggleClickHandler(this);
        // Keeps the knob out of focus traversal, so keyboard navigation does not stop on it.
        toggleButton.setFocusTraversable(false);
        setOnMouseClicked(clickHandler);
        toggleButton.setOnMouseClicked(clickHandler);
    }

    public boolean isOn() {
        return on;
    }

    /**
     * Updates only the visuals and the flag; it does not run the click handler.
     */
    public void setOn(boolean newState) {
        if (newState) {
            toggleButton.setStyle(onStyle);
            track.setFill(Color.valueOf(styles[2]));
            StackPane.setAlignment(toggleButton, Pos.CENTER_RIGHT);
            on = true;
        } else {
            toggleButton.setStyle(offStyle);
            track.setFill(Color.valueOf(styles[3]));
            StackPane.setAlignment(toggleButton, Pos.CENTER_LEFT);
            on = false;
        }
    }

    static boolean isOnState(ToggleSwitch toggleSwitch) {
        return toggleSwitch.on;
    }

    static String getOffStyle(ToggleSwitch toggleSwitch) {
        return toggleSwitch.offStyle;
    }

    static Button getToggleButton(ToggleSwitch toggleSwitch) {
        return toggleSwitch.toggleButton;
    }

    static Rectangle getTrack(ToggleSwitch toggleSwitch) {
        return toggleSwitch.track;
    }

    static boolean setOnFlag(ToggleSwitch toggleSwitch, boolean on) {
        toggleSwitch.on = on;
        return on;
    }

    static String getOnStyle(ToggleSwitch toggleSwitch) {
        return toggleSwitch.onStyle;
    }
}
