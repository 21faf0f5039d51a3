/*
 * Handles clicks on a ToggleSwitch and its knob by flipping the switch. It swaps the knob style,
 * recolors the track, moves the knob to the matching side and stores the new on flag, all through
 * ToggleSwitch's package-private static accessors.
 */
import javafx.event.Event;
import javafx.event.EventHandler;
import javafx.geometry.Pos;
import javafx.scene.layout.StackPane;
import javafx.scene.paint.Color;

class ToggleClickHandler implements EventHandler<Event> {

    final ToggleSwitch owner;
    private static final String[] colors = new String[]{"".intern(), "".intern()};

    ToggleClickHandler(ToggleSwitch owner) {
        this.owner = owner;
    }

    @Override
    public void handle(Event event) {
        if(ToggleSwitch.isOnState(this.owner)) {
            ToggleSwitch.getToggleButton(this.owner).setStyle(ToggleSwitch.getOffStyle(this.owner));
            // Track fills here come from this class's colors array, while ToggleSwitch.setOn uses
            // entries of its own styles array. Changing one set of colors leaves the other
            // unchanged.
            ToggleSwitch.getTrack(this.owner).setFill(Color.valueOf(colors[1]));
            StackPane.setAlignment(ToggleSwitch.getToggleButton(this.owner), Pos.CENTER_LEFT);
            ToggleSwitch.setOnFlag(this.owner, false);
        } else {
            ToggleSwitch.getToggleButton(this.owner).setStyle(ToggleSwitch.getOnStyle(this.owner));
            ToggleSwitch.getTrack(this.owner).setFill(Color.valueOf(colors[0]));
            StackPane.setAlignment(ToggleSwitch.getToggleButton(this.owner), Pos.CENTER_RIGHT);
            ToggleSwitch.setOnFlag(this.owner, true);
        }
    }
}
