import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Display;

import org.microemu.MIDletBridge;
import org.microemu.app.Common;
import org.microemu.app.Headless;

import static org.junit.Assert.assertTrue;

/**
 * Test helper: starts the real MIDlet under MicroEmulator's Headless and plays it through the
 * canvas with the device's key codes. Keys and any state set by a test go through the display's
 * event queue, between two frames, as the phone's own key events do.
 */
class Partida {
	static final int ARRIBA=-1, ABAJO=-2, IZQUIERDA=-3, DERECHA=-4, SELECT=-5, MENU=-6, ATRAS=-7;

	SSCanvas ss;

	/** Starts the phone with the given record store ("memory" or "file") and waits for the canvas. */
	static Partida arrancar(String rms) {
		// Cleared so the wait below cannot pick up the MIDlet of an earlier test.
		SSCanvas.midlet=null;
		Headless.main(new String[]{"--appclassloader","system","--rms",rms,"Bupuppies"});
		Partida p=new Partida();
		hasta(() -> SSCanvas.midlet!=null && Display.getDisplay(SSCanvas.midlet).getCurrent() instanceof SSCanvas);
		p.ss=(SSCanvas) Display.getDisplay(SSCanvas.midlet).getCurrent();
		return p;
	}

	/** A new pet: NO to the sound, select on the logo, JUGAR; the room is shown. */
	static Partida jugando() {
		Partida p=arrancar("memory");
		p.hastaElSalon();
		return p;
	}

	void hastaElSalon() {
		pulsar(ATRAS);
		// Waiting for each phase keeps the next press from reaching the screen before it.
		esperar(() -> ss.fase==58);
		pulsar(SELECT);
		esperar(() -> ss.fase==59);
		pulsar(SELECT);
		esperar(() -> ss.fase==1);
	}

	/** From the room's start, walks left into the bedroom. */
	void entrarHabitacion() {
		mantener(IZQUIERDA, () -> ss.xbupi<30);
		pulsar(SELECT);
		esperar(() -> ss.actividad==6);
		listo();
	}

	/** In the bedroom, walks to x (the spots: sleep 12, console 28, ball 48, puzzle 68, maths 88, language 108, geography 130). */
	void sitio(int x) {
		// Stops at or past x, so a step that jumps over x still ends the walk.
		if (ss.xbupi<x) mantener(DERECHA, () -> ss.xbupi>=x);
		else mantener(IZQUIERDA, () -> ss.xbupi<=x);
		listo();
	}

	/** Runs r on the event queue, between two frames, and waits for it. */
	void serie(Runnable r) {
		enCola(Display.getDisplay(SSCanvas.midlet),r);
	}

	/** Runs r on the display's event queue, after the events already in it, and waits for it. */
	static void enCola(Display d,Runnable r) {
		AtomicBoolean hecho=new AtomicBoolean();
		// hecho is set only after r returns; if r throws, it stays false and the wait fails at the
		// time-out.
		d.callSerially(() -> { r.run(); hecho.set(true); });
		// Called from inside a queued runnable, this would block the very queue it waits on and
		// end in the time-out.
		hasta(hecho::get);
	}

	/** A short press: down for two frames, then up. */
	void pulsar(int tecla) {
		serie(() -> ss.keyPressed(tecla));
		// Held across two frames so at least one whole frame reads the key as down.
		frames(2);
		serie(() -> ss.keyReleased(tecla));
		frames(1);
	}

	/** Holds the key until the condition holds. */
	void mantener(int tecla, BooleanSupplier hasta) {
		serie(() -> ss.keyPressed(tecla));
		esperar(hasta);
		serie(() -> ss.keyReleased(tecla));
		frames(1);
	}

	/** Waits until a new activity accepts keys. */
	void listo() {
		esperar(() -> ss.tiempominactividad==0);
	}

	/** Waits for n frames to be painted (each one ends by setting tiempoviejo). */
	void frames(int n) {
		for (int i=0;i<n;i++) {
			long t=ss.tiempoviejo;
			esperar(() -> ss.tiempoviejo!=t);
		}
	}

	/** Waits until the condition holds, looked at between two frames. */
	void esperar(BooleanSupplier condicion) {
		hasta(() -> {
			AtomicBoolean cumple=new AtomicBoolean();
			// The condition is read on the event queue, so it never sees a frame half updated.
			serie(() -> cumple.set(condicion.getAsBoolean()));
			return cumple.get();
		});
	}

	static void hasta(BooleanSupplier condicion) {
		// Fails the test after 30 s instead of hanging it.
		long fin=System.currentTimeMillis()+30000;
		while (!condicion.getAsBoolean()) {
			assertTrue("time-out waiting for the game", System.currentTimeMillis()<fin);
			try { Thread.sleep(2); } catch (InterruptedException e) { }
		}
	}

	/**
	 * Waits until the game has saved and the MIDlet is destroyed. The phone drops the MIDlet before
	 * the game's thread starts its launcher, which then becomes the current MIDlet, so this also waits
	 * for that thread to end and for the launcher's first events, or they could reach the next game.
	 */
	void parado() {
		// The context is gone once the MIDlet is destroyed, and no thread may still be in
		// SSCanvas.run.
		hasta(() -> MIDletBridge.getMIDletContext(SSCanvas.midlet)==null && Thread.getAllStackTraces().values().stream()
				.flatMap(Arrays::stream).noneMatch(f -> f.getClassName().equals("SSCanvas") && f.getMethodName().equals("run")));
		// An empty runnable on the launcher's queue returns only after the events already queued
		// there.
		enCola(Display.getDisplay(((Common) MIDletBridge.getMicroEmulator()).getLauncher()),() -> { });
	}

	/** Ends the game loop, as SALIR does. */
	void terminar() {
		// Set directly, not through the queue; parado waits for the loop to see it.
		ss.salir=1;
		parado();
	}
}
