/*
 * Plays a fresh pet in the living room through Partida. Each test starts in the room and ends the
 * game loop in teardown, so the next test's MIDlet starts alone. The tests cover scrolling while
 * walking, the face frame chosen from the stats, the menu and stats-panel keys, the rising change
 * notice, and how often the pet refuses for a given personality.
 */
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The living room, and the refusals. */
public class SalonTest {
	Partida p;

	@Before public void salon() { p=Partida.jugando(); }

	@After public void fin() { p.terminar(); }

	@Test public void andarDesplazaElSalonMenuYPanel() {
		p.mantener(Partida.DERECHA, () -> p.ss.xbupi>=110);
		assertEquals(-289,p.ss.salon.x);
		// The panel stays 93 pixels right of the scrolled room: -289+93 gives -196.
		assertEquals(p.ss.salon.x+93,p.ss.aux1.x);
		p.mantener(Partida.IZQUIERDA, () -> p.ss.xbupi<62 && p.ss.salon.x==0);
		// the face follows the stats; a low stat shows the mouth while walking
		p.frames(2);
		assertEquals(0,p.ss.bupiframe);
		// Stats are set through serie so each change lands between two frames. Then frames(2) lets
		// at least one whole frame paint with the new value.
		p.serie(() -> p.ss.felicidad=50);
		p.frames(2);
		assertEquals(1,p.ss.bupiframe);
		p.serie(() -> p.ss.salud=30);
		p.frames(2);
		assertEquals(2,p.ss.bupiframe);
		p.mantener(Partida.DERECHA, () -> p.ss.bupiframe>=9);
		assertEquals(2,p.ss.bocaseria.frame);
		assertTrue(p.ss.bocaseria.x>=p.ss.xbupi+21);
		// Menu, and the stats panel
		p.pulsar(Partida.MENU);
		assertEquals(59,p.ss.fase);
		p.pulsar(Partida.SELECT);
		// 49, 48, 42 and 35 are the standard MIDP key codes for the 1, 0, star and pound keys.
		p.pulsar(49);
		assertEquals(59,p.ss.fase);
		p.pulsar(Partida.SELECT);
		p.pulsar(48);
		assertEquals(1,p.ss.mostrarvariables);
		assertEquals(0,p.ss.mostrarmensajepulsa0);
		p.pulsar(42);
		assertEquals(0,p.ss.mostrarvariables);
		p.pulsar(35);
		assertEquals(1,p.ss.mostrarvariables);
	}

	@Test public void unCambioMuestraElAvisoQueSube() {
		p.serie(() -> { p.ss.felicidad=75; p.ss.ultimocambio=1; p.ss.intensidadcambio=5; });
		p.frames(1);
		// t is read after one painted frame, so later frames can be compared against it.
		int t=p.ss.tiempomostrarcambio;
		assertTrue(t>25);
		p.frames(5);
		assertTrue(p.ss.tiempomostrarcambio<t);
		p.esperar(() -> p.ss.tiempomostrarcambio==0);
		assertEquals(0,p.ss.ultimocambio);
		assertEquals(1,p.ss.ultimocambio2);
	}

	/**
	 * Presses SELECT until actividad leaves 0 and returns how many presses were refused. Each
	 * refusal must set negandose and show face frame 4 or 5 six frames later. The loop waits for
	 * each refusal to end before pressing again, and numnegativas must be back at 0 once the pet
	 * enters.
	 */
	int negativasHastaEntrar(int personalidad) {
		p.serie(() -> p.ss.personalidad=personalidad);
		int n=0;
		while (p.ss.actividad==0) {
			p.pulsar(Partida.SELECT);
			if (p.ss.actividad==0) {
				n++;
				assertTrue(p.ss.negandose>0);
				p.frames(6);
				assertTrue(p.ss.bupiframe==4 || p.ss.bupiframe==5);
				p.esperar(() -> p.ss.negandose==0);
			}
		}
		assertEquals(0,p.ss.numnegativas);
		return n;
	}

	@Test public void conPocaPersonalidadSeNiegaHastaDosOCuatroVeces() {
		// at the start the pet stands at the WC's door
		int n=negativasHastaEntrar(50);
		// With personalidad 50 the pet refuses one or two times; with 30, two to four.
		assertTrue(n>=1 && n<=2);
		assertEquals(4,p.ss.actividad);
		p.listo();
		p.frames(6);
		p.pulsar(Partida.ATRAS);
		assertEquals(0,p.ss.actividad);
		n=negativasHastaEntrar(30);
		assertTrue(n>=2 && n<=4);
	}
}
