import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** The ball game. */
public class PelotaTest {
	Partida p;
	clasepelota j;

	@Before public void pelota() {
		p=Partida.jugando();
		p.entrarHabitacion();
		p.sitio(48);
		p.pulsar(Partida.SELECT);
		assertEquals(3,p.ss.subactividad);
		j=p.ss.miclasepelota;
	}

	@After public void fin() { p.terminar(); }

	void lanzar(int x,int y,int vx,int vy) {
		// Position and speed are set in one queued step, so no frame moves the ball with only some
		// of them.
		p.serie(() -> { j.aux2.x=x; j.aux2.y=y; j.vx=vx; j.vy=vy; });
	}

	@Test public void tresGolesAcabanElJuego() {
		for (int gol=1;gol<=3;gol++) {
			lanzar(70,30,3,-3);
			int g=gol;
			p.esperar(() -> j.goles==g);
		}
		p.esperar(() -> p.ss.subactividad==0);
		assertEquals(90,p.ss.felicidad);
		assertEquals(100,p.ss.jugar);
		assertEquals(2,p.ss.siguientejuego);
	}

	@Test public void laPalaSeMueveYDevuelveSegunDondeDa() {
		p.mantener(Partida.IZQUIERDA, () -> j.aux3.x==0);
		// The extra press checks that the paddle stays at 0 at the left edge.
		p.pulsar(Partida.IZQUIERDA);
		assertEquals(0,j.aux3.x);
		// onto the paddle's right half: back up and to the right
		lanzar(20,179,-3,3);
		p.esperar(() -> j.vy<0);
		assertEquals(3,j.vx);
		// onto its left half: to the left
		lanzar(0,179,3,3);
		p.esperar(() -> j.vy<0);
		assertEquals(-3,j.vx);
		// past the paddle: served again from the middle, no goal; off the side and the top walls
		lanzar(100,185,3,3);
		p.esperar(() -> j.aux2.y==103);
		assertEquals(0,j.goles);
		// The right wall flips vx; the top wall below flips vy.
		lanzar(166,20,3,-3);
		p.esperar(() -> j.vx<0);
		lanzar(10,2,-3,-3);
		p.esperar(() -> j.vy>0);
		assertEquals(0,j.goles);
	}
}
