package unnamed;

/**
 * Stand-in for the ad network's load request; it carries nothing.
 */
public class AdLoadRequest {
    private AdLoadRequest() {
    }

    public static class Builder {
        public AdLoadRequest build() {
            return new AdLoadRequest();
        }
    }
}
