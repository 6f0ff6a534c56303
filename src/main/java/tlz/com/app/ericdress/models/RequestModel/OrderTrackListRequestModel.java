package tlz.com.app.ericdress.models.RequestModel;

import java.util.List;

/**
 * Body for the tracking service: one TrackInfo per express number. It goes to the tracking host as
 * plain JSON, so it carries no app header.
 */
public class OrderTrackListRequestModel {
    private List<TrackInfo> TrackInfos;

    public List<TrackInfo> getTrackInfos() {
        return TrackInfos;
    }

    public void setTrackInfos(List<TrackInfo> trackInfos) {
        TrackInfos = trackInfos;
    }

    public static class TrackInfo {
        private String ExpressNumber;

        public String getExpressNumber() {
            return ExpressNumber;
        }

        public void setExpressNumber(String expressNumber) {
            ExpressNumber = expressNumber;
        }
    }
}
