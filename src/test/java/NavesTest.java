/*
 * Plays the console game to its end. The launcher stops at x 156. Each turn it picks the lowest
 * ship with y between 10 and 100, puts the launcher under it and fires, expecting one more hit
 * each time. After 10 hits the reward is felicidad 90, jugar 100 and next game 1, so the console
 * is then refused.
 */
import org.junit.After;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The console game. */
public class NavesTest {
	Partida p;

	@After public void fin() { p.terminar(); }

	@Test public void diezNavesDerribadasAcabanElJuego() {
		p=Partida.jugando();
		p.entrarHabitacion();
		p.serie(() -> p.ss.siguientejuego=3);// the puzzle was the last game
		p.sitio(28);
		p.pulsar(Partida.SELECT);
		assertEquals(2,p.ss.subactividad);
		clasenaves n=p.ss.miclasenaves;
		p.mantener(Partida.DERECHA, () -> n.disparador.x>=156);
		p.pulsar(Partida.DERECHA);
		assertEquals(156,n.disparador.x);
		p.listo();
		while (n.aciertos<10) {
			// under the lowest ship in sight, and fire
			Sprit blanco=null;
			for (Sprit s : new Sprit[]{n.nave,n.nave2,n.nave3})
				if (s.y>10 && s.y<100 && (blanco==null || s.y>blanco.y)) blanco=s;
			if (blanco==null) { p.frames(1); continue; }
			Sprit b=blanco;
			int antes=n.aciertos;
			// The launcher is put at the target's x, so the shot starts 9 px inside the ship's 20
			// px hit box.
			p.serie(() -> n.disparador.x=b.x);
			p.pulsar(Partida.SELECT);
			assertEquals(1,n.disparo);
			p.esperar(() -> n.disparo==0);
			assertEquals(antes+1,n.aciertos);
		}
		p.esperar(() -> p.ss.subactividad==0);
		assertEquals(90,p.ss.felicidad);
		assertEquals(100,p.ss.jugar);
		assertEquals(1,p.ss.siguientejuego);
		p.listo();
		p.pulsar(Partida.SELECT);
		assertEquals(0,p.ss.subactividad);
		assertTrue(p.ss.mostrarmensajejuegonotoca>0);
	}
}
