/*
 * Goes through startup with a record store kept in memory. The sound question is phase 57. ATRAS
 * turns sound off and shows the logo (phase 58) for about three seconds, then the menu (59), and
 * SELECT enters the room (phase 1). MENU turns sound on, and SELECT on the logo skips straight to
 * the menu.
 */
import org.junit.After;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The start: the sound question, the logo, the menu, and JUGAR to the room. */
public class ArranqueTest {
	Partida p;

	@After public void fin() { p.terminar(); }

	@Test public void noAlSonidoLogoTresSegundosMenuYJugar() {
		p=Partida.arrancar("memory");
		assertEquals(57,p.ss.fase);
		p.pulsar(Partida.ATRAS);
		p.esperar(() -> p.ss.fase==58);
		assertEquals(0,p.ss.sonidoon);
		long t=System.currentTimeMillis();
		p.esperar(() -> p.ss.fase==59);
		long logo=System.currentTimeMillis()-t;
		// The 2500 ms bound leaves room for timing slack around three seconds.
		assertTrue("logo shown about 3 s, was "+logo, logo>2500);
		p.pulsar(Partida.SELECT);
		p.esperar(() -> p.ss.fase==1);
		assertEquals(0,p.ss.actividad);
	}

	@Test public void siConLaTeclaMenuYSelectSaltaElLogo() {
		p=Partida.arrancar("memory");
		p.pulsar(Partida.MENU);
		p.esperar(() -> p.ss.fase==58);
		assertEquals(1,p.ss.sonidoon);
		p.pulsar(Partida.SELECT);
		assertEquals(59,p.ss.fase);
	}
}
