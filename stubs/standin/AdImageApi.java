// Stand-in for the ad networks' image hosts: GET /ads/<name>.png answers a PNG drawn from the name, one
// solid colour per name (a banner 600x200, any other image 96x96); any other path under /ads is 404.
package standin;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;

import javax.imageio.ImageIO;

public class AdImageApi {

    static void register(StandInServer server) {
        server.route("/ads/", exchange -> {
            String name = exchange.getRequestURI().getPath().substring("/ads/".length());
            if (!name.endsWith(".png")) {
                StandInServer.reply(exchange, 404, "text/plain", "no such image");
                return;
            }
            boolean banner = name.contains("banner");
            BufferedImage image = new BufferedImage(banner ? 600 : 96, banner ? 200 : 96, BufferedImage.TYPE_INT_RGB);
            int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.6f, 0.85f);
            for (int y = 0; y < image.getHeight(); y++) {
                for (int x = 0; x < image.getWidth(); x++) image.setRGB(x, y, rgb);
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            exchange.getResponseHeaders().set("Content-Type", "image/png");
            exchange.sendResponseHeaders(200, png.size());
            try (OutputStream out = exchange.getResponseBody()) {
                png.writeTo(out);
            }
        });
    }
}
